/*
 * Shows a non-cancelable dialog that lists the permissions passed in its arguments, marks each row
 * as granted or not, and offers a button that opens the app's system settings page. A
 * PermissionViewModel holds the list. initData observes the list, hands the permission names to
 * the view model and wires the two buttons. onResume asks the view model to recheck grants, so the
 * rows update after the user returns from settings. An empty list makes the dialog dismiss itself,
 * and onDismiss then calls onDismissListener.
 */
package com.poly.lite.module.permission

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import app.binding.ButtonListBinding
import app.binding.ImageTextBinding
import com.poly.lite.R
import com.poly.lite.base.BaseDialogFragment
import app.permission.PermissionItem
import app.permission.PermissionViewModel
import app.anim.ActivityUtils

class PermissionSettingsDialogFragment: BaseDialogFragment() {
    private lateinit var dialogBinding: ButtonListBinding
    var onDismissListener: (() -> Unit)? = null
    /**
     * Set in initData, which runs from onViewCreated, so it is assigned before onResume reads it.
     */
    private lateinit var permissionModel: PermissionViewModel


    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Launches settings only while the activity is alive, and only then dismisses; otherwise the
     * click does nothing and the dialog stays open.
     */
    private fun openAppSettings(view: View) {
        if (ActivityUtils.isActivityAlive(activity)){
            activity?.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", "com.poly.lite", null)
            })
            dismissAllowingStateLoss()
        }
    }

    private fun initData() {
        val viewModelProvider =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())

        permissionModel = viewModelProvider.get(PermissionViewModel::class.java)
        // The observer is tied to the view lifecycle, so it stops with the view; each emission
        // installs a fresh layout manager and an adapter built from a copy of the list.
        permissionModel.items.observe(viewLifecycleOwner) { items ->
            // Nothing left to list: close the dialog
            if (items.isNullOrEmpty()) {
                dismissAllowingStateLoss()
            } else {
                dialogBinding.listView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                dialogBinding.listView.adapter = object : BaseListAdapter<PermissionItem>(
                    requireContext(), ArrayList(items)
                ) {
                    override fun createViewHolder(viewType: Int): BaseViewHolder<PermissionItem> {
                        return PermissionStatusHolder()
                    }
                }
                dialogBinding.confirmButton.setText(R.string.app_str_common_settings)
            }
        }
        // Called after the observer is registered; if the "permissions" argument is missing,
        // setPermissions is never called.
        arguments?.getStringArrayList("permissions")?.let {
            permissionModel.setPermissions(it)
        }
        dialogBinding.confirmButton.setOnClickListener { openAppSettings(it) }
        dialogBinding.iconView.setOnClickListener { onCancelClick(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The style must be set before the dialog is created, which happens after onAttach.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.app_str_common_permission)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setStyle()
        // Back press and outside taps cannot close the dialog; only the icon, the settings button
        // or an empty list can.
        isCancelable = false
        dialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_permission_settings_dialog, container, false)
        return dialogBinding.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so a permission granted in the settings
        // screen shows as granted when the dialog comes back into view.
        permissionModel.refreshGranted()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started, so its size is set here: full width,
        // height of the content, centered.
        dialog?.window?.run {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }


    /**
     * Adds the dialog under TAG; any exception thrown by show is swallowed, so a failed show
     * leaves no dialog and reports no error.
     */
    fun show(manager: FragmentManager) {
        try {
            super.show(manager, TAG)
        } catch (ignored: Exception) {
        }
    }

    companion object {
        const val TAG = "PermissionSettingsDialogFragment"

        @JvmStatic
        fun newInstance(
            permissions: ArrayList<String>
        ): PermissionSettingsDialogFragment {
            val fragment = PermissionSettingsDialogFragment()
            val bundle = Bundle()
            // Uses the same "permissions" key that initData reads back.
            bundle.putStringArrayList("permissions", permissions)
            fragment.arguments = bundle
            return fragment
        }
    }

    inner class PermissionStatusHolder : BaseViewHolder<PermissionItem> {

        private lateinit var statusBinding: ImageTextBinding

        /**
         * A granted row shows secondImage and disables both the label and the row; an ungranted
         * row hides that image and stays enabled.
         */
        override fun bind(parentPosition: Int, model: PermissionItem, position: Int) {
            statusBinding.firstImage.setImageResource(model.iconRes)
            statusBinding.labelText.setText(model.titleRes)
            statusBinding.labelText.isEnabled = !model.isGranted()
            statusBinding.secondImage.visibility =
                if (model.isGranted()) View.VISIBLE else View.GONE
            statusBinding.root.isEnabled = !model.isGranted()
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_permission_status, parentView, false)
        }

        override fun initView(viewContainer: View, position: Int) {
            // bind uses this binding, so this must run before it.
            statusBinding = ImageTextBinding.bind(viewContainer)
        }

    }
}
