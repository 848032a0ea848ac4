/*
 * Lets the user search a list of platforms by keyword and then opens a web search for the typed or
 * tapped name. initView loads the full platform list and the support-platform grid. Each text
 * change reruns the view model's keyword filter into searchResults, which keywordPlatformAdapter
 * displays, and switches which of the two lists is visible. Both an IME action and an item tap go
 * through openWebSearch, which stores the platform, the event and the search URL in appCacheData
 * before navigating to the web screen. On each resume after the first, outside disguise mode, a
 * URL left in the cache is matched against platform keywords to decide whether to show the login
 * tips.
 */
package com.allania.landenex.ui.dialog.searchplatform

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogSearchPlatformBinding
import com.allania.landenex.event.WebEvent
import com.allania.landenex.utils.PlatformHelper
import com.allania.landenex.utils.UrlUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.addSpaceDecoration
import com.cylalia.buzzee.common.ktx.decryptString
import com.cylalia.buzzee.common.ktx.delayExecuted
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.onClickNoRepeat
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.dialog.showLoginTips
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.common.utils.RxTimerUtil
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.enums.PlatformType
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/platform/ui/dialog/SearchPlatformActivity")
class SearchPlatformActivity : BaseActivity<DialogSearchPlatformBinding>() {

    /**
     * Assigned only in initView, and initListener dereferences it, so initListener must not run
     * before initView or it throws UninitializedPropertyAccessException.
     */
    internal lateinit var keywordPlatformAdapter: KeywordPlatformAdapter
    internal val supportPlatformAdapter: SupportPlatformAdapter by lazy { SupportPlatformAdapter() }

    internal val searchPlatformViewModel by viewModels<SearchPlatformViewModel>()


    /**
     * The source list that every keystroke filters; the empty initial list is replaced in
     * initView.
     */
    internal var platformList: List<PlatformInfo> = arrayListOf()
    /**
     * The same instance is handed to setList in initView and on each text change, and it is
     * cleared and refilled rather than reassigned.
     */
    private val searchResults: ArrayList<PlatformInfo> = ArrayList()

    /**
     * Makes onResume skip the cached-URL check on the very first resume, so the check runs only
     * when the user comes back to this screen.
     */
    private var firstResume = true


    /**
     * Runs at construction, before onCreate, and pairs with the OUT event sent in onDestroy.
     */
    init {
        TrackerManager.trackPageIn(PageTrackEvent.SETTINGS_PLATFORM_SEARCH)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {

        // associateBy keeps the last platform for a duplicated name, and LinkedHashMap preserves
        // the query order.
        val map = LinkedHashMap(PlatformManager.query().associateBy { it.platformName })

        keywordPlatformAdapter = KeywordPlatformAdapter(map)
        binding.searchRecycler.adapter = keywordPlatformAdapter
        platformList = PlatformHelper.getPlatformDatas(this@SearchPlatformActivity)
        keywordPlatformAdapter.setList(searchResults)


        // Set on the assumption that the input starts empty, matching what afterTextChanged
        // computes for an empty field.
        binding.supportPlatformLayout.visibility =
            if (isToDisguise()) View.VISIBLE else View.GONE
        binding.supportPlatformRecycler.run {
            layoutManager = GridLayoutManager(context, 2)
            adapter = supportPlatformAdapter
            supportPlatformAdapter.setList(PlatformHelper.getSupportPlatforms(context))
            // Converts dp to pixels with the system density: at density 2.0, 16 dp becomes 32 px
            // and 10 dp becomes 20 px.
            val hSpan = (16 * Resources.getSystem().displayMetrics.density).toInt()
            val vSpan = (10 * Resources.getSystem().displayMetrics.density).toInt()
            addSpaceDecoration(0, hSpan, vSpan, vSpan)


        }

    }

    override fun initListener() {
        keywordPlatformAdapter.setOnItemClickListener(SearchPlatformItemClickListener(this, 0))
        supportPlatformAdapter.setOnItemClickListener(SearchPlatformItemClickListener(this, 1))

        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
                // Only the five listed actions map to 2, and only 2 starts the search. Returning
                // false leaves the editor's own handling of the action in place.
                val createSearchUrl = when (i) {
                    EditorInfo.IME_ACTION_GO,
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_NEXT,
                    EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_ACTION_SEND -> 2

                    else -> {
                        0
                    }
                }

                if (createSearchUrl == 2) {
                    openWebSearch(WebEvent.ACTION_FROM_KEY, null)
                }

                return false
            }
        })

        binding.run {
            navLayout.onClickNoRepeat {
                searchInput.clearFocus()
                // Focus is cleared and finish is called at once, while the keyboard is hidden 50
                // ms later.
                50.toLong().delayExecuted {
                    hideKeyboard(searchInput)
                }
                finish()
            }
            cleanIcon.onClickNoRepeat {
                searchInput.setText("")
            }
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Each change starts its own coroutine on lifecycleScope, so pending updates
                    // are cancelled when the activity is destroyed. The async block is awaited
                    // straight away, which means the list updates only after the filter returns.
                    lifecycleScope.launch {
                        searchResults.clear()
                        // A null or empty editable becomes an empty key, so the filter is still
                        // called when the field is cleared.
                        val key = if (TextUtils.isEmpty(editable)) "" else editable.toString()
                        val deferred1 = async {
                            searchPlatformViewModel.dealKeyPlatformDatas(platformList, key)
                        }
                        searchResults.addAll(deferred1.await())
                        keywordPlatformAdapter.setList(searchResults)

                        binding.cleanIcon.visibility = if (searchInput.textString().isEmpty()) View.VISIBLE else View.GONE
                        // The support list shows only in disguise mode with an empty field;
                        // searchRecycler always takes the opposite visibility, so exactly one list is on
                        // screen.
                        binding.supportPlatformLayout.visibility = if (isToDisguise() && editable.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // Reads back the visibility that was just set, so it always follows the
                        // support layout's state.
                        binding.searchRecycler.visibility = if (binding.supportPlatformLayout.visibility == View.VISIBLE) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    }
                }


                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }
            })

        }
    }


    override fun onClick(v: View?) {
    }

    /**
     * Typed text wins over the tapped platform's name. If the input holds "abc" and a platform is
     * tapped, the search is for "abc". With both empty, a toast is shown and nothing is stored or
     * opened.
     */
    internal fun openWebSearch(event: WebEvent, clickPlatform: PlatformInfo?) {
        hideKeyboard(binding.searchInput)
        val name = binding.searchInput.textString().ifEmpty { clickPlatform?.platformName ?: "" }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getString(R.string.settings_input_search_platform))
            return
        }
        val url = UrlUtils.createSearchUrl(name)
        // The web screen receives the platform, the event and the URL through the shared cache
        // instead of intent extras.
        appCacheData.setOnce(
            "extras_platform_data" to clickPlatform,
            "event_type" to event,
            "search_content" to url
        )
        navigateTo(
            path = "/platform/ui/activity/WebMainActivity"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels through RxTimerUtil whatever it is running, so nothing from it continues after
        // the screen is gone.
        RxTimerUtil.cancel()
        TrackerManager.trackPage(
            PageTrackEvent.SETTINGS_PLATFORM_SEARCH,
            PageStatus.OUT,
        )
    }

    override fun onResume() {
        super.onResume()
        // Focus is taken at once and the keyboard is shown 300 ms later.
        binding.searchInput.requestFocus()
        300L.delayExecuted {
            showKeyboard(binding.searchInput)
        }

        if (!isToDisguise() && !firstResume) {
            // A missing or non-String value becomes an empty string. The key is cleared right
            // after reading, so each stored URL is checked only once.
            val url = appCacheData.get("no_unlock_url") as? String ?: ""
            appCacheData.clear("no_unlock_url")
            intWordIsSupportPlatform(url)
        }
        firstResume = false
    }

    // Offers the login tips when the url points at one of the known cam platforms
    private fun intWordIsSupportPlatform(url: String) {
        lifecycleScope.launch {
            // The keyword sets are decrypted and compared on the IO dispatcher. Each type's list
            // is split on commas and all of them are merged into one set, so duplicates collapse.
            val isContainPlatform = withContext(Dispatchers.IO) {
                val set = (PlatformType.CB.keyword.decryptString().split(",") +
                        PlatformType.TESTBED.keyword.decryptString().split(",") +
                        PlatformType.CAM.keyword.decryptString().split(",") +
                        PlatformType.STRIP.keyword.decryptString().split(",") +
                        PlatformType.BONGA.keyword.decryptString().split(",")).toSet()
                LogKit.d("intWordIsSupportPlatform set: " + set.toJson())
                // Matches case-insensitively as a substring, so any keyword appearing anywhere in
                // the URL counts.
                set.any { url.lowercase().contains(it.lowercase()) }
            }
            LogKit.d("intWordIsSupportPlatform: $isContainPlatform")
            // A URL containing "google" in any letter case is excluded even when a keyword
            // matches. Otherwise the use is counted and the action is stored before the tips are
            // shown.
            if (isContainPlatform && !url.contains("google", true)) {
                val type = RemoveDisguiseType.ADD_CAMSITE
                TrackerManager.countDisguiseUse(type)
                appCacheData.set("extras_action_to_login" to type)
                showLoginTips(supportFragmentManager)
            }
        }
    }
}
