/*
 * Presents the login choices (visitor, Google, Facebook and an account dialog) and routes each
 * attempt through LoginViewModel. Every button shows progress before calling the view model. The
 * outcome comes back through two LiveData observers: the user stream leads to onLoginSuccess and
 * the error stream leads to showError, and both clear the progress. In onViewCreated, the list of
 * platforms in UserCenter's sdkConfig decides which provider rows are visible. After a successful
 * login, navigateAfterLogin either forwards a deep link or opens MainActivity, then finishes the
 * host activity.
 */
package com.poly.lite.module.user.login

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.anim.AppUtils
import app.anim.ResourceUtils
import app.anim.ToastUtils
import app.anim.underlineToClickable
import app.binding.FilterListBinding
import app.list.BaseFragment2
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.module.home.MainActivity
import androidx.activity.result.contract.ActivityResultContracts

class LoginFragment : BaseFragment2() {

    private lateinit var binding: FilterListBinding
    /**
     * Scoped to this fragment through NewInstanceFactory, so LoginViewModel needs a no-argument
     * constructor; it is created lazily on first access.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(LoginViewModel::class.java) }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so setupTermsText and onViewCreated depend on this assignment
        // having run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.closeIcon.setOnClickListener { activity?.finish() }
        binding.moreIcon.setOnClickListener {  }
        
        // Visitor Login
        binding.llVisitor.setOnClickListener { 
            // The progress shown here is cleared by hideProgress in onLoginSuccess or showError.
            showProgress(content = ResourceUtils.getString(R.string.loading))
            loginAsVisitor() 
        }
        
        // Google Login
        binding.llGoogle.setOnClickListener { 
            showProgress(content = ResourceUtils.getString(R.string.loading))
            loginWithGoogle()
        }
        
        // Facebook Login
        binding.llFacebook.setOnClickListener { 
            showProgress(content = ResourceUtils.getString(R.string.loading))
            attemptLogin() 
        }
        
        binding.bottomLayout.setOnClickListener { showAccountLogin() }

        // Any emission on the user stream counts as success, and its value is ignored; observing
        // with viewLifecycleOwner removes the observers when the view is destroyed.
        viewModel.getUserLiveData().observe(viewLifecycleOwner) { onLoginSuccess() }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { showError(it) }
        
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTermsText()

        val sdkConfig = UserCenter.getInstance().sdkConfig
        val loginPlatForms = sdkConfig?.loginPlatForms
        val openLoginList = loginPlatForms?.platforms
        // If the config or its platform list is null, all three rows keep the visibility set in
        // the layout.
        if (openLoginList != null) {
            // Set visibility only based on config; Google requires config flag
            binding.llGoogle.visibility = if (openLoginList.contains("google")) View.VISIBLE else View.GONE
            binding.llFacebook.visibility = if (openLoginList.contains("facebook")) View.VISIBLE else View.GONE
            // Visitor only if config flag enabled
            binding.llVisitor.visibility = if (openLoginList.contains("udid")) View.VISIBLE else View.GONE
        }
    }

    private fun setupTermsText() {
        val textResId = R.string.terms_content
        val source = HtmlCompat.fromHtml(ResourceUtils.getString(textResId), HtmlCompat.FROM_HTML_MODE_LEGACY)
        
        // The callback receives the index of the tapped underlined span: index 0 opens the terms
        // page, and any other index opens the privacy page.
        binding.descText.text = source.underlineToClickable { index ->
            if (index == 0) {
                AppUtils.openIntentUri(requireContext(), "https://app.example/terms")
            } else {
                AppUtils.openIntentUri(requireContext(), "https://app.example/privacy")
            }
        }
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        binding.descText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Registered as a property initializer, so registration happens during construction as the
     * Activity Result API requires; the view model reports the outcome through the observed
     * LiveData.
     */
    private val googleLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.handleGoogleSignInResult(result)
    }

    private fun navigateAfterLogin() {
        // Read from the host activity's intent extras, not from this fragment's arguments.
        val fromActivity = activity?.intent?.extras?.getString("from")

        // 如果是从 SplashActivity 跳转过来，检查 data URI 的 scheme
        if ("SplashActivity" == fromActivity && activity?.intent?.data?.scheme == "polylite") {
            startActivity(Intent(Intent.ACTION_VIEW, activity?.intent?.data))
        } else {
            MainActivity.start(requireContext(), null)
        }

        // 结束当前 Activity
        activity?.finish()
    }

    private fun loginWithGoogle() {
        // When the terms box is unchecked, the progress shown by the click handler is cleared
        // here, because no view model call will clear it.
        if (binding.selectBox.isChecked) {
            viewModel.launchGoogleSignIn(googleLoginLauncher)
        } else {
            hideProgress()
            ToastUtils.showShortRes(requireContext(), R.string.please_agree_with_terms)
        }
    }

    private fun loginAsVisitor() {
        viewModel.loginWithVisitor()
    }

    private fun showAccountLogin() {
        val dialog = AccountLoginFragment()
        // A successful account dialog navigates directly, without passing through onLoginSuccess,
        // so no success toast is shown.
        dialog.setCallback { 
            navigateAfterLogin()
        }
        dialog.show(childFragmentManager)
    }

    private fun attemptLogin() {
        if (binding.selectBox.isChecked) {
            viewModel.loginWithFacebook(this)
        } else {
            hideProgress()
            ToastUtils.showShortRes(requireContext(), R.string.please_agree_with_terms)
        }
    }

    private fun onLoginSuccess() {
        hideProgress()
        // context is nullable here and is passed to ToastUtils as it is.
        ToastUtils.showShortRes(context, R.string.login_success)
        navigateAfterLogin()
    }

    private fun showError(message: String?) {
        hideProgress()
        ToastUtils.showShort(context, message)
    }

    companion object {
        @JvmStatic
        fun buildArguments(from: String?): Bundle = Bundle().apply {
            putString("from", from)
        }

        fun newInstance(args: Bundle?): Fragment = LoginFragment().apply {
            arguments = args
        }
    }
}
