package com.allania.patterns.controller.listener;

/**
 * Adds two download listener types to the shared nested types inherited from IAllManager.
 */
public interface IPatternManager extends IAllManager {
    interface IDownLoadHomeLisenter {
    }

    interface IDownLoadLisenter {

        /**
         * Paired with onDownloadFailed; the shown code sets no rule on order or how often each is
         * called.
         */
        void onDownloadSuccess();

        void onDownloadFailed();
    }


}
