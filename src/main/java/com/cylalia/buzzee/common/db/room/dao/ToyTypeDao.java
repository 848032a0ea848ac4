/*
 * Adds address lookups for ToyType on top of BaseDao. findFirst takes the first result of
 * findByKey on "address", and isExistToyType reports whether findFirst found one.
 */
package com.cylalia.buzzee.common.db.room.dao;

import android.text.TextUtils;

import androidx.room.Dao;

import com.cylalia.base.room.base.BaseDao;
import com.cylalia.buzzee.wear_data.toy.bean.ToyType;

import java.util.List;

@Dao
public abstract class ToyTypeDao extends BaseDao<ToyType> {

    public ToyType findFirst(String address) {
        if(TextUtils.isEmpty(address)){
            return null;
        }
        // A null or empty list from findByKey also makes findFirst return null.
        List<ToyType> toyTypes = findByKey("address", address);
        if(null != toyTypes && toyTypes.size()>0){
            return toyTypes.get(0);
        }
        return null;
    }


    public boolean isExistToyType(String address) {
        if(TextUtils.isEmpty(address)){
            return false;
        }
        return findFirst(address) != null;
    }

}
