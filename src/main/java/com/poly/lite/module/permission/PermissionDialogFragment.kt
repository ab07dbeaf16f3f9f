/*
 * A dialog lists the app's required permissions, showing whether each one is granted, and lets the
 * user request all of them or just one. onAttach sets the theme, onCreateView inflates the
 * binding, and onViewCreated calls initData, which wires the view model and the buttons. onResume
 * then refreshes the granted state, so returning from a system prompt updates the rows and the
 * button label. Each emission of the model's items rebuilds the list, and an empty emission closes
 * the dialog.
 */
package com.poly.lite.module.permission

import permission.PermissionDispatcher
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.poly.lite.R
import com.poly.lite.base.BaseDialogFragment
import app.anim.ActivityUtils
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import app.permission.PermissionItem
import app.permission.PermissionViewModel
import app.permission.Permissions
import app.binding.ImageTextBinding
import app.binding.PermissionDialogBinding

class PermissionDialogFragment : BaseDialogFragment() {
    /**
     * Invoked from onDismiss, so it runs after any dismissal: the close button, the request
     * button, or an empty item list.
     */
    var callback: (() -> Unit)? = null
    private lateinit var binding: PermissionDialogBinding
    /**
     * Set in initData during onViewCreated; onResume reads it, which works because onViewCreated
     * always runs before onResume.
     */
    private lateinit var permissionModel: PermissionViewModel

    private fun initData() {
        val factory = ViewModelProvider.NewInstanceFactory()
        val viewModel = ViewModelProvider(this, factory).get(PermissionViewModel::class.java)
        // Observing through viewLifecycleOwner stops updates once the view is destroyed. Each
        // emission builds a fresh adapter over a copy of the list.
        viewModel.items.observe(viewLifecycleOwner, { items ->
            if (items.isNullOrEmpty()) {
                // A null or empty list leaves nothing to show. The state-loss variant avoids an
                // exception if state was already saved.
                dismissAllowingStateLoss()
            } else {
                binding.recyclerView.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.adapter =
                        object : BaseListAdapter<PermissionItem>(requireContext(), ArrayList(items)) {
                            override fun createViewHolder(viewType: Int): BaseViewHolder<PermissionItem> {
                                return PermissionStatusHolder()
                            }
                        }
            }

            // 更换按钮文字
            if (ActivityUtils.isActivityAlive(activity)) {
                // The label is recomputed on every emission: the ok text once every permission is
                // granted, otherwise the request text.
                binding.btnRequest.setText(
                        if (PermissionDispatcher.hasPermissions(requireContext(), *Permissions.ALL_PERMISSIONS)) {
                            R.string.permission_dialog_ok
                        } else {
                            R.string.permission_dialog_request
                        }
                )
            }
        })
        this.permissionModel = viewModel
        // Hands the full permission set to the model whose items the observer above renders.
        permissionModel.setPermissions(Permissions.ALL_PERMISSIONS.toList())

        binding.btnRequest.setOnClickListener {
            // 防止重复点击，500ms 后恢复可点击
            it.isClickable = false
            // A request is launched only when something is missing. Either way, the dialog is
            // dismissed right afterwards.
            if (!PermissionDispatcher.hasPermissions(requireActivity(), *Permissions.ALL_PERMISSIONS)) {
                PermissionDispatcher.requestPermissions(requireActivity(), "", 0, *Permissions.ALL_PERMISSIONS)
            }
            dismissAllowingStateLoss()
            // The button becomes clickable again 500 ms after the click.
            it.postDelayed({ it.isClickable = true }, 500L)
        }
        binding.btnClose.setOnClickListener(this::dismissOnClick)
    }

    private fun dismissOnClick(v: View?) {
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The style is set here so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Permission)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle()

        // Back presses and outside touches cannot close the dialog; only the buttons or an empty
        // list can.
        isCancelable = false
        binding = DataBindingUtil.inflate<PermissionDialogBinding>(
                inflater, R.layout.fragment_permission_dialog, container, false
        )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries the granted state when the dialog becomes visible again, for example after a
        // permission prompt.
        permissionModel.refreshGranted()
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are applied in onStart, when the dialog's window exists: full
        // width, content height, centered.
        dialog?.apply {
            window?.apply {
                val lp = attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
                attributes = lp
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    fun show(manager: FragmentManager) {
        try {
            // Any exception from show, such as one thrown after state is saved, is swallowed and
            // the dialog is simply not shown.
            super.show(manager, "PermissionDialogFragment")
        } catch (ignored: Exception) {
        }

    }

    /**
     * An inner class, so a row click can reach the fragment's activity.
     */
    inner class PermissionStatusHolder : BaseViewHolder<PermissionItem> {
        private lateinit var statusBinding: ImageTextBinding

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_permission_status, parentView, false)
        }

        /**
         * statusBinding is assigned in initView, and bind depends on that having happened first.
         */
        override fun bind(pos: Int, model: PermissionItem, total: Int) {
            statusBinding.firstImage.setImageResource(model.iconRes)
            statusBinding.labelText.setText(model.titleRes)
            // Granted rows are disabled. A disabled root does not deliver clicks, so only rows
            // that are still missing permissions can request.
            statusBinding.secondImage.isEnabled = !model.isGranted
            statusBinding.labelText.isEnabled = !model.isGranted
            statusBinding.root.isEnabled = !model.isGranted
            statusBinding.root.setOnClickListener { requestFromItem(this@PermissionDialogFragment, model, it) }
        }

        private fun requestFromItem(fg: PermissionDialogFragment, model: PermissionItem, v: View?) {
            // Requests only this row's permissions, passing the same empty string and 0 as the
            // request button does.
            PermissionDispatcher.requestPermissions(fg.requireActivity(), "", 0, *model.permissions)
        }

        override fun initView(viewContainer: View, pos: Int) {
            statusBinding = ImageTextBinding.bind(viewContainer)
        }
    }
}
