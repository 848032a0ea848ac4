/*
 * Adds a single callback to BaseIView that receives a loaded list of RuleData.
 */
package com.allania.landenex.login.ui.view;

import com.cylalia.buzzee.common.bean.RuleData;
import com.cylalia.buzzee.common.ui.base.BaseIView;

import java.util.List;

public interface IRulesConfigView extends BaseIView {
   void onRulesLoaded(List<RuleData> rules);
}
