/*
 * Shows an app-upgrade prompt as a dialog hosted by its own activity. `start` packs the force
 * flag, description, download URL and version code into intent extras, `onCreate` reads them back
 * into fields, and `onResume` builds the dialog once and shows it again on later resumes. A forced
 * upgrade gets a dialog that cannot be cancelled and has only an upgrade button, which opens the
 * URL in a viewer app. An optional upgrade can also be cancelled, or can record its version code
 * in the "versions_never_remind" preference set, and both of those paths finish the activity.
 */
package com.poly.lite.module.upgrade

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import app.upgrade.PreferenceStore
import com.poly.lite.R
import com.poly.lite.base.BaseActivity
import com.poly.lite.helper.defaultPrefs

class UpgradeActivity : BaseActivity() {

    companion object {
        fun start(
            context: Context,
            isForceUpgrade: Boolean,
            description: String?,
            downloadUrl: String?,
            versionCode: Int
        ) {
            val intent = Intent(context, UpgradeActivity::class.java)
            // NEW_TASK lets this be called from a non-activity context, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // These extra keys must match the ones read back in `onCreate`.
            intent.putExtra("update_info_isforceupgrade", isForceUpgrade)
            intent.putExtra("update_info_description", description)
            intent.putExtra("update_info_down_url", downloadUrl)
            intent.putExtra("update_info_version_code", versionCode)
            context.startActivity(intent)
        }
    }

    private var mDialog: AlertDialog? = null
    private var mDescription: String? = null
    private var mDownloadUrl: String? = null
    private var mIsForceUpgrade = false
    private var mVersionCode = 0

    override fun finish() {
        super.finish()
        // Passing 0 for both animations turns off the exit transition, so the screen closes
        // without animating.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent == null) {
            finish()
            return
        }
        mIsForceUpgrade = intent.getBooleanExtra("update_info_isforceupgrade", false)
        mDescription = intent.getStringExtra("update_info_description")
        mDownloadUrl = intent.getStringExtra("update_info_down_url")
        // With no extra the code is -1, and "never remind" would then store "-1".
        mVersionCode = intent.getIntExtra("update_info_version_code", -1)
    }

    override fun onResume() {
        super.onResume()
        // A resume while the dialog is still visible must not show it a second time.
        if (mDialog != null && mDialog!!.isShowing) {
            return
        }
        // The dialog is built only once. Later resumes reach the else branch and reshow the same
        // instance, for example after returning from the browser, since clicking an AlertDialog
        // button dismisses the dialog.
        if (mDialog == null) {
            val inflate = LayoutInflater.from(this).inflate(R.layout.upgrade_dialog_view, null)
            val description = inflate.requireViewById<TextView>(R.id.textview_description)
            description.text = mDescription
            val builder: AlertDialog.Builder
            if (mIsForceUpgrade) {
                builder = AlertDialog.Builder(this)
                builder.setView(inflate)
                // Back and outside taps cannot close a forced dialog, and it has no negative
                // button, so upgrading is the only action offered.
                builder.setCancelable(false)
                builder.setPositiveButton(
                    R.string.upgrade_dialog_button_upgrade,
                    DialogInterface.OnClickListener { dialog, which -> onDownloadInBrowser(this, dialog, which) })
            } else {
                builder = AlertDialog.Builder(this)
                builder.setView(inflate)
                builder.setCancelable(true)
                builder.setPositiveButton(
                    R.string.upgrade_dialog_button_upgrade,
                    DialogInterface.OnClickListener { dialog, which -> onDownloadWithFlags(this, dialog, which) })
                builder.setNegativeButton(
                    R.string.upgrade_never_remind,
                    DialogInterface.OnClickListener { dialog, which -> onNeverRemindClicked(this, dialog, which) })
                // Back or an outside tap on an optional dialog lands here and closes the activity
                // as well as the dialog.
                builder.setOnCancelListener(DialogInterface.OnCancelListener { dialog -> onCancelled(this, dialog) })
            }
            mDialog = builder.show()
        } else {
            mDialog!!.show()
        }
    }

    override fun onDestroy() {
        // Dismissing before the activity goes away keeps the dialog's window from outliving it.
        mDialog?.dismiss()
        super.onDestroy()
    }

    private fun onDownloadInBrowser(
        activity: UpgradeActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        val uri = Uri.parse(activity.mDownloadUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    private fun onDownloadWithFlags(
        activity: UpgradeActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        val uri = Uri.parse(activity.mDownloadUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // With NEW_TASK, CLEAR_TASK clears any existing task of the viewer activity before the
        // activity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    private fun onNeverRemindClicked(activity: UpgradeActivity, dialog: DialogInterface, id: Int) {
        // The set returned by getStringSet must not be modified, so its entries are copied into a
        // new set before the version is added.
        val set = HashSet<String>()
        val versionsWithNoRemind =
            defaultPrefs.getStringSet("versions_never_remind", HashSet<String>()).orEmpty()
        for (version in versionsWithNoRemind) {
            set.add(version)
        }
        val versionCode = activity.mVersionCode.toString()
        // Because it is a set, tapping "never remind" twice for the same version stores it only
        // once.
        set.add(versionCode)
        PreferenceStore.put(defaultPrefs, "versions_never_remind", set)
        dialog.dismiss()
        activity.finish()
    }

    private fun onCancelled(activity: UpgradeActivity, dialog: DialogInterface) {
        activity.finish()
    }


}
