/*
 * Holds a single logging flag for the Firebase config, false unless set.
 */
package com.component.firebase.bean

class DXFirebaseConfigBean {
    var isLog :Boolean= false
}
