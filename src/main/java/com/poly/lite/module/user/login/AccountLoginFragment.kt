/*
 * Shows a full-screen login dialog that cannot be cancelled and takes a user id and a password,
 * then passes them to LoginViewModel.loginWithPwd. Text watchers keep trimmed copies of both
 * fields in mUserId and mPwd, and they enable the login control only when both copies are
 * non-empty. When the view model's user LiveData emits, the dialog closes and the optional
 * LoginCallback runs; each error message is shown as a toast. onCreateView must run first, because
 * every other view method uses the lateinit binding it assigns.
 */
package com.poly.lite.module.user.login

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.R
import com.poly.lite.base.BaseDialogFragment
import app.binding.SearchBarBinding3
import app.anim.ToastUtils

class AccountLoginFragment : BaseDialogFragment() {
    fun interface LoginCallback { fun onLoginSuccess() }
    private var mCallback: LoginCallback? = null
    /**
     * The view model is created on first access and scoped to this fragment, so it lasts as long
     * as the dialog does.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
        LoginViewModel::class.java) }
    private var mUserId: String? = null
    private var mPwd: String? = null
    private lateinit var binding: SearchBarBinding3
    
    fun setCallback(callback: LoginCallback?) { this.mCallback = callback }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle()
        // The back icon's dismissAllowingStateLoss is the only close path this code sets up.
        setCancelable(false)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_login, container, false)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        ImmersionBar.setTitleBar(this, binding.spacer)
        // The login control starts disabled, and only the text watchers can enable it once both
        // fields hold text.
        binding.cancelText.isEnabled = false
        binding.backIcon.setOnClickListener { dismissAllowingStateLoss() }
        binding.cancelText.setOnClickListener { viewModel.loginWithPwd(mUserId, mPwd) }
        binding.micIcon.setOnClickListener { togglePasswordVisibility() }
        binding.clearIcon.setOnClickListener { binding.etId.setText("") }
        binding.searchIcon.setOnClickListener { binding.etPw.setText("") }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The layout attributes are reapplied on each start, when the dialog window exists, so the
        // window fills the screen in both directions.
        dialog?.window?.apply {
            val p = attributes
            p.gravity = android.view.Gravity.CENTER
            p.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            p.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            attributes = p
        }
    }

    /**
     * The password starts masked, and each tap on the eye icon flips this flag.
     */
    private var passwordVisible = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This applies the masked input type before the user types anything.
        updatePasswordInputType()
        binding.etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.clearIcon.visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
                    // The trim removes every character up to and including a space, control
                    // characters as well. For example, "  abc\n" becomes "abc".
                    mUserId = s.toString().trim { it <= ' ' }
                    // Each watcher checks its own new value against the last value the other
                    // watcher stored, so the button follows both fields.
                    binding.cancelText.isEnabled = !mUserId.isNullOrEmpty() && !mPwd.isNullOrEmpty()
                }
            }
        })
        binding.etPw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.searchIcon.visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
                    // 眼睛切换按钮：密码为空时不显示
                    binding.micIcon.visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
                    mPwd = s.toString().trim { it <= ' ' }
                    binding.cancelText.isEnabled = !mUserId.isNullOrEmpty() && !mPwd.isNullOrEmpty()
                }
            }
        })
        // The toast and the dismissal happen before the callback, and the emitted user value is
        // not read.
        viewModel.getUserLiveData().observe(viewLifecycleOwner) { user ->
            ToastUtils.showShortRes(requireContext(), R.string.login_successful); dismissAllowingStateLoss(); mCallback?.onLoginSuccess()
        }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { msg -> ToastUtils.showShort(requireContext(), msg) }
    }

    fun show(fragmentManager: FragmentManager) {
        // The dialog is shown under a fixed tag, and any exception from the show call is caught
        // and ignored.
        try { super.show(fragmentManager, "AccountLoginFragment") } catch (_: Exception) {}
    }

    private fun updatePasswordInputType() {
        val et = binding.etPw
        val field = if (passwordVisible) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        et.inputType = field
    }

    private fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        updatePasswordInputType()
        // This puts the cursor back at the end of the text after the input type changes.
        binding.etPw.setSelection(binding.etPw.text.length)
        // The icon is updated to match the new flag.
        binding.micIcon.setImageResource(if (passwordVisible) R.drawable.eye_open_dark else R.drawable.eye_close_dark)
    }
}
