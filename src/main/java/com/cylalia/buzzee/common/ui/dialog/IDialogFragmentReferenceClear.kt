package com.cylalia.buzzee.common.ui.dialog

/**
 * Marks a dialog listener that holds its dialog fragment only weakly, so the listener set on the
 * Dialog cannot keep the fragment alive after it is gone.
 */
interface IDialogFragmentReferenceClear
