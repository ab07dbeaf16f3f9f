/*
 * Shows a full-width dialog anchored to the bottom of the screen that cannot be cancelled by back
 * or outside taps. It displays the current user's id and password, lets the user copy either one
 * to the clipboard, and starts Google or Facebook account binding. Click handlers send binding
 * requests to AccountInfoViewModel, and its liveMessage and liveUser streams come back here to
 * hide progress, show a toast and refresh the bound or unbound rows. The Google sign-in result
 * arrives through a launcher registered at construction and is passed on to the view model. Which
 * provider rows appear depends on the platforms list in the SDK config.
 */
package com.poly.lite.module.user.bind

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.base.BaseDialogFragment
import com.poly.lite.data.model.user.LoginUser
import app.binding.DetailBaseBinding
import app.anim.AppUtils
import app.anim.ResourceUtils
import app.anim.ToastUtils

class AccountInfoDialogFragment : BaseDialogFragment() {

    /**
     * Lazy, so the view model is created on first use and scoped to this fragment through
     * NewInstanceFactory.
     */
    private val viewModel: AccountInfoViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            AccountInfoViewModel::class.java
        )
    }
    private lateinit var binding: DetailBaseBinding

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED, and registering later would throw.
     */
    private val googleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.handleGoogleSignInResult(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so the style is already in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle()
        // Back press and outside taps do not close the dialog, so the close icon is the way to
        // dismiss it.
        isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_info, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Show the dialog at the bottom, full width
        dialog?.window?.apply {
            // The attributes are changed and then reassigned so the window applies them, and
            // onStart is used because the dialog window exists by then.
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.noteText.setOnClickListener {
            saveAccountId(it)
        }

        binding.actionText.setOnClickListener {
            savePassword(it)
        }

        binding.countText.setOnClickListener {
            bindGoogle(it)
        }

        binding.titleText.setOnClickListener {
            bindFacebook(it)
        }

        binding.iconImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Both observers hide the progress shown by bindGoogle or bindFacebook. A message ends the
        // flow without a user, and a user means the binding succeeded.
        viewModel.liveMessage.observe(viewLifecycleOwner, Observer {
            hideProgress()
            ToastUtils.showShort(context, it)
        })

        viewModel.liveUser.observe(viewLifecycleOwner, Observer {
            hideProgress()
            updateBindState(it)
            ToastUtils.showShortRes(context, R.string.success)
        })

        // With no logged-in user, the fields and bind rows keep their layout defaults.
        val loginUser = UserCenter.getCurrentLoginUser()
        if (loginUser != null) {
            binding.tagText.text = loginUser.userId
            binding.labelText.text = loginUser.password
            updateBindState(loginUser!!)
        }

        val sdkConfig = UserCenter.getInstance().sdkConfig

        // Rows keep their layout visibility when the config, platform info or list is null.
        // Otherwise a row shows only if its exact lowercase key is listed: for example, ["google"]
        // shows Google and hides Facebook.
        val loginPlatForms = sdkConfig?.loginPlatForms
        if (loginPlatForms != null) {
            val platforms = loginPlatForms.platforms
            if (platforms != null) {
                binding.clFacebook.visibility =
                    if (platforms.contains("facebook")) View.VISIBLE else View.GONE
                binding.clGoogle.visibility =
                    if (platforms.contains("google")) View.VISIBLE else View.GONE
            }
        }
    }

    private fun updateBindState(loginUser: LoginUser) {
        if (loginUser.sso == null) {
            return
        }
        // An exception, such as an empty provider array, stops the update partway, and rows that
        // were already set keep their new values.
        try {
            if (loginUser.sso!!.containsKey("google")) {
                var email = loginUser.sso!!.getJSONArray("google")
                    .getString(0)
                binding.nameText.text = email
                binding.countText.text = ResourceUtils.getString2(R.string.BOUND)
                binding.countText.isEnabled = false
            } else {
                binding.nameText.text = ResourceUtils.getString2(R.string.BOUND)
                binding.countText.text = ResourceUtils.getString2(R.string.bind)
                binding.countText.isEnabled = true
            }

            if (loginUser.sso!!.containsKey("facebook")) {
                var name = loginUser.sso!!.getJSONArray("facebook")
                    .getString(0)
                binding.priceText.text = name
                binding.titleText.text = ResourceUtils.getString2(R.string.BOUND)
                binding.titleText.isEnabled = false
            } else {
                binding.priceText.text = ResourceUtils.getString2(R.string.BOUND)
                binding.titleText.text = ResourceUtils.getString2(R.string.bind)
                binding.titleText.isEnabled = true
            }
        } catch (e: Exception) {

        }
    }


    private fun saveAccountId(view: View) {
        // dismiss() removes the fragment through a transaction that runs later, so
        // requireContext() and binding still work on the next lines.
        this.dismiss()
        val context = requireContext()
        AppUtils.copyToClipboard(context, "id", binding.tagText.text.toString())
        ToastUtils.showShortRes(this.context, R.string.copy_tip)
    }

    private fun savePassword(view: View) {
        this.dismiss()
        val context = requireContext()
        // Same as saveAccountId, except it copies the password text under the "pwd" clip label.
        AppUtils.copyToClipboard(context, "pwd", binding.labelText.text.toString())
        ToastUtils.showShortRes(this.context, R.string.copy_tip)
    }

    private fun bindGoogle(view: View) {
        // Reads the bind state from UserCenter, not from the displayed row. A click when the
        // account is already bound does nothing; otherwise progress stays visible until the view
        // model posts a result.
        val loginUser = UserCenter.getCurrentLoginUser()
        var isBind = false
        if (loginUser != null) {
            if (loginUser!!.getSso() != null) {
                isBind = loginUser!!.getSso()!!.containsKey("google")
            }
        }

        if (!isBind) {
            showProgress()
            viewModel.launchGoogleSignIn(googleLauncher)
        }
    }

    private fun bindFacebook(view: View) {
        val loginUser = UserCenter.getCurrentLoginUser()
        var isBind = false
        if (loginUser != null) {
            if (loginUser!!.getSso() != null) {
                isBind = loginUser!!.getSso()!!.containsKey("facebook")
            }
        }

        if (!isBind) {
            showProgress()
            // The fragment itself is passed so the view model can start the Facebook login from
            // it.
            viewModel.requestFacebookLogin(this)
        }
    }

    fun show(fm: FragmentManager) {
        // Uses a fixed tag, so callers only need to supply a FragmentManager.
        super.show(fm, "AccountInfoDialogFragment")
    }

}
