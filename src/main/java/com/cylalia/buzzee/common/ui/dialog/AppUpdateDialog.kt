/*
 * Shows an app-update prompt whose text and buttons depend on an AppUpgrade and an update mode,
 * both set by show() before the dialog is created. The base class calls build(), then passes the
 * inflated view to viewInitializer, which binds it, fills it through updateViews() and wires the
 * two buttons. OK opens the store page when an update exists and closes the dialog unless the
 * update is forced. Cancel runs its callback and closes the dialog. The WindowParam annotation
 * blocks cancelling by touch outside, dims the background by half and sizes the window to the full
 * display.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.base.databinding.DialogAppUpdateBinding
import com.cylalia.buzzee.common.ktx.adjustStatusBar
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getDefaultLanguage2
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.setClickListener
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade

@WindowParam(
    canceled = false,
    outSideCanceled = false, dimAmount = 0.5f, fillWidth = true, fillHeight = true
)
class AppUpdateDialog : BaseDialogFragment() {

    /**
     * Read by updateViews() and the OK handler; when null, updateViews() leaves the inflated views
     * as they are.
     */
    var upgrade: AppUpgrade? = null
    var onOkAction: (() -> Unit)? = null
    var onCancelAction: (() -> Unit)? = null

    /**
     * Assigned only inside the bind callback; updateViews() reads it, so calling that before the
     * view is bound throws because the property is lateinit.
     */
    lateinit var mBinding: DialogAppUpdateBinding

    override fun build() {
        setLayoutProvider { R.layout.dialog_app_update }
        viewInitializer = { view ->
            adjustStatusBar(view)
            view.bindView<DialogAppUpdateBinding> {
                mBinding = it
                mBinding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
                updateViews()
                mBinding.cancelText.setClickListener {
                    onCancelAction?.let { fn -> fn() }
                    dismiss()
                }
                mBinding.okText.setClickListener {
                    if (upgrade?.hasUpdate == true) {
                        val uri = Uri.parse(
                            "https://play.google.com/store/apps/details?id=${
                                getApplication().packageName
                            }"
                        )
                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        activity?.startActivity(intent)
                    }
                    // A forced update keeps the dialog open after OK, so the prompt cannot be
                    // passed; any other type closes it.
                    if (upgrade?.updateType != AppUpgrade.UpdateType.FORCE.type) {
                        dismiss()
                    }
                    // Runs after dismiss() and whether or not the store was opened.
                    onOkAction?.let { fn -> fn() }
                }
            }
        }
    }


    fun updateViews() {
        with(mBinding) {
            upgrade?.let { version ->
                val content = if (getDefaultLanguage2().contains("es")) {
                    version.updateInEs
                } else if (getDefaultLanguage2().contains("ru")) {
                    version.updateInfoRu
                } else {
                    version.updateInfo
                }
                // Missing or empty notes fall back to a generic update message formatted with the
                // version.
                val updateContent = if (content.isNullOrEmpty()) {
                    getApplication()
                        .getString(R.string.update_popup, version.version)
                } else {
                    content
                }
                // Without an update the notes are ignored and the latest-version message is shown;
                // with one, the notes are parsed as HTML.
                mBinding.contentText.text =
                    if (version.hasUpdate == true) {
                        HtmlCompat.fromHtml(
                            updateContent,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        getApplication().getString(R.string.latestversion_popup)
                    }
                //显示取消和更新按钮
                if (version.hasUpdate == true) {
                    okText.text = getApplication().getString(R.string.common_update)
                    cancelText.text = getApplication().getString(R.string.common_cancel)
                    visible(cancelText)
                    visible(okText)
                } else {
                    okText.text = getApplication().getString(R.string.common_ok)
                    gone(cancelText)
                    visible(okText)
                }
                //强制更新时关闭取消按钮,正常更新时才显示取消按钮
                when (updateMode) {
                    1 -> {
                        when (version.updateType ?: "") {
                            AppUpgrade.UpdateType.NORMAL.type,
                            AppUpgrade.UpdateType.SILENT.type,
                            AppUpgrade.UpdateType.HOT.type,
                                -> {
                                visible(cancelText)
                            }
                            //强制更新,只显示更新按钮
                            AppUpgrade.UpdateType.FORCE.type -> {
                                gone(cancelText)
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    companion object {
        /**
         * @param updateMode 1 表示更新样式
         */
        fun show(
            updateMode: Int = 1,
            upgrade: AppUpgrade? = null,
            manager: FragmentManager,
            onCancel: () -> Unit = {},
            onOk: () -> Unit = {},
        ) {
            // Fields are set before show() so build() and updateViews() see them when the dialog
            // is created.
            val dialog = AppUpdateDialog()
            dialog.updateMode = updateMode
            dialog.upgrade = upgrade
            dialog.onCancelAction = onCancel
            dialog.onOkAction = onOk
            dialog.show(manager, "AppUpdateDialog")
        }
    }

    var updateMode: Int = 1

    /**
     * Empty body: cancel events never reach onCancelAction; only the Cancel button calls it.
     */
    override fun onCancel(dialog: DialogInterface) {
    }
}
