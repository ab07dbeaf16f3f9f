/*
 * Lets the signed-in user edit their profile: about text, avatar, birthday, gender and name. Each
 * edit is saved by its own viewModel.saveUserInfo call, with only that field's argument non-null.
 * The first profile is fetched synchronously in loadInitialData and bound in onDataLoaded. After
 * that, every user emitted by viewModel.userLive rebinds the screen, replaces loginUser and is
 * pushed into UserCenter. Text fields are edited through NavigationActivity and come back via
 * activity-result launchers, while a picked avatar goes through PicSelectHandler to onPicSelected.
 * Every save shows progress, which the next userLive or messageLive emission hides.
 */
package com.poly.lite.module.user.info

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.list.BaseFragment
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.user.LoginUser
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.permission.PermissionSettingsDialogFragment
import app.permission.Permissions
import contract.TextResultContract
import app.session.AppSession
import app.binding.FragmentUserEditBinding
import app.dialog.GenderSelectDialog
import app.dialog.PhotoPickerDialog
import permission.PermissionDispatcher
import app.upgrade.PicSelectHandler
import app.textinput.TextInputFragment
import app.anim.ResourceUtils
import app.anim.ToastUtils
import app.anim.loadImage
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class UserInfoEditFragment : BaseFragment(), PicSelectHandler.SelectPicCallback {
    private lateinit var binding: FragmentUserEditBinding
    /**
     * Scoped to this fragment through NewInstanceFactory, so the same ViewModel instance is
     * returned for the fragment's lifetime.
     */
    private val viewModel: UserInfoViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(UserInfoViewModel::class.java)
    }

    /**
     * Stays null until a profile loads or userLive emits, which is also why the birthday picker
     * does nothing before then.
     */
    private var loginUser: LoginUser? = null

    /**
     * The launchers are registered as field initializers, so they exist before the fragment is
     * created, as the result API requires. Because the pattern must find four consecutive digits,
     * "ab12345" is rejected while "a1b2c3d4" is saved.
     */
    private val nameLauncher = registerForActivityResult(TextResultContract()) { name ->
        val oldUsername = loginUser?.userName
        // Names containing four or more digits (plain, superscript or circled) are not saved
        if (oldUsername != name &&
            !Pattern.compile(".*[\\d⁰¹²³⁴⁵⁶⁷⁸⁹①②③④⑤⑥⑦⑧⑨⑩]{4,}").matcher(name).find()
        ) {
            // The label is updated before the server answers, and the confirmed value arrives
            // later through userLive.
            binding.linkText.text = name
            showProgress(content = ResourceUtils.getString(R.string.saveing))
            viewModel.saveUserInfo(null, name, null, null, null)
        }
    }
    private val aboutLauncher = registerForActivityResult(TextResultContract()) { about ->
        val oldAbout = loginUser?.about
        // If loginUser has not loaded, oldAbout is null and any returned text counts as a change.
        if (oldAbout != about) {
            binding.subtitleText.text = about
            showProgress(content = ResourceUtils.getString(R.string.saveing))
            viewModel.saveUserInfo(null, null, null, null, about)
        }
    }
    /**
     * Assigned in onCreate, so it must not be touched before that.
     */
    private lateinit var selectPicHandler: PicSelectHandler

    companion object {
        fun newInstance(args: Bundle?) = UserInfoEditFragment().apply {
            arguments = args
        }

        /**
         * Meant for newInstance, and stores the two flags under literal string keys.
         */
        fun createArguments(): Bundle {
            val args = Bundle()
            args.putBoolean("arg_load_on_start", true)
            args.putBoolean("arg_need_refresh", false)
            return args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectPicHandler = PicSelectHandler(this, true).setCallback(this).setMaxSize(500, 500)
        // Restores the camera target file so a capture started before recreation can still be
        // found; the key must match the one in onSaveInstanceState.
        savedInstanceState?.let { bundle ->
            val file = bundle.getSerializable("save_capture_file") as File?
            selectPicHandler.restoreCaptureFile(file)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectPicHandler.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectPicHandler.captureFile?.let {
            outState.putSerializable("save_capture_file", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates from reaching a destroyed binding.
        viewModel.userLive.observe(viewLifecycleOwner) {
            hideProgress()
            loginUser = it
            bindUser(it)
            UserCenter.getInstance().setLoginUser(it)
        }

        viewModel.messageLive.observe(viewLifecycleOwner) {
            hideProgress()
            ToastUtils.showShort(AppSession.getAppContext(), it)
        }
    }

    override fun onError(errorMsg: String) {
        ToastUtils.showShort(requireContext(), errorMsg)
    }

    /**
     * Uses call.execute, which blocks, so this must run off the main thread; body() is null when
     * the HTTP call fails, and the userId is null when no user is logged in.
     */
    @Throws(IOException::class)
    override fun loadInitialData(): ApiResponse<*>? {
        val userApi = ApiProvider.instance.accountApi
        val user = UserCenter.getCurrentLoginUser()
        val call = userApi.getUserProfileCall(user?.userId)
        return call.execute().body()
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_edit, parent, false)
        binding.rootLayout.setOnClickListener { editAbout() }
        binding.actionLayout.setOnClickListener { showPicSelector() }
        binding.headerLayout.setOnClickListener { showBirthdayPicker() }
        binding.bodyLayout.setOnClickListener { onClickGender() }
        binding.footerLayout.setOnClickListener { editName() }
        return binding.root
    }

    /**
     * Gender 0 leaves the row clickable, while 1 or 2 disables it, so gender can only be chosen
     * once here. Any non-zero value other than 1 shows the female label.
     */
    private fun bindUser(user: LoginUser) {
        binding.subtitleText.text = user.about
        if (!TextUtils.isEmpty(user.avatar)) {
            binding.ivAvatar.loadImage(user.avatar)
        }
        binding.linkText.text = user.userName
        user.birthday?.let { date ->
            val format = "yyyy-MM-dd"
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            val formater = SimpleDateFormat(format, Locale.ENGLISH)
            binding.nameText.text = formater.format(date)
        }
        if (user.gender != 0) {
            binding.bodyLayout.isEnabled = false
            binding.tagText.setText(if (user.gender == 1) R.string.profile_male else R.string.profile_female)
        } else {
            binding.bodyLayout.isEnabled = true
        }
    }

    override fun onDataLoaded(response: ApiResponse<*>) {
        // The safe cast leaves loginUser null, and the screen unbound, when the data is not a
        // LoginUser.
        loginUser = response.data as? LoginUser
        loginUser?.let { bindUser(it) }
    }

    private fun showPicSelector() {
        val picFromDialog = PhotoPickerDialog(requireContext(), ResourceUtils.getString(R.string.chatting_img_tip)
            , {
                if (PermissionDispatcher.hasPermissions(requireContext(), *Permissions.CAMERA)) {
                    selectPicHandler.openCamera()
                } else {
                    // Both requests use code 0, so onPermissionsGranted tells them apart by the
                    // granted permission list, not by the code.
                    PermissionDispatcher.requestPermissions(this, "", 0, *Permissions.CAMERA)
                }
            }, {
                if (PermissionDispatcher.hasPermissions(requireContext(), *Permissions.STORAGE)) {
                    selectPicHandler.openAlbum()
                } else {
                    PermissionDispatcher.requestPermissions(this, "", 0, *Permissions.STORAGE)
                }
            })
        picFromDialog.show()
    }

    override fun onPicSelected(uri: Uri) {
        showProgress()
        viewModel.uploadAvatar(uri)
    }

    private fun showBirthdayPicker() {
        loginUser?.let {
            // With no stored birthday the picker opens on 1 January 2000, since Calendar months
            // start at 0.
            var year = 2000
            var month = 0
            var day = 1
            it.birthday?.let { oldDate ->
                val calendar = Calendar.getInstance()
                calendar.time = oldDate
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)
            }
            val dialog = DatePickerDialog(requireContext(), { _, y, m, d ->
                val calendar = Calendar.getInstance()
                // set() keeps the current time of day, so picking today gives a time at or just
                // before new Date() and is accepted; any later day is ignored without a message.
                calendar.set(y, m, d)
                if (!calendar.time.after(Date())) {
                    // The loaded user is changed in place before the save is confirmed.
                    it.birthday = calendar.time
                    bindUser(it)
                    showProgress(content = ResourceUtils.getString(R.string.saveing))
                    viewModel.saveUserInfo(null, null, null, SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time), null)
                }
            }, year, month, day)
            dialog.show()
        }
    }

    private fun onClickGender() {
        val selectDialog = GenderSelectDialog(requireContext(), {
            binding.tagText.setText(R.string.profile_male)
            showProgress(content = ResourceUtils.getString(R.string.saveing))
            // The gender codes are sent as the strings "1" and "2", matching the values bindUser
            // checks.
            viewModel.saveUserInfo(null, null, "1", null, null)
        }, {
            binding.tagText.setText(R.string.profile_female)
            showProgress(content = ResourceUtils.getString(R.string.saveing))
            viewModel.saveUserInfo(null, null, "2", null, null)
        })
        selectDialog.show()
    }

    private fun editAbout() {
        val args = TextInputFragment.FACTORY.createArguments(
            R.string.profile_about, 80, loginUser?.about, null
        )
        // Results come back through aboutLauncher, which saves only changed text.
        NavigationActivity.startForResult(requireContext(), aboutLauncher, 2, args, null)
    }

    private fun editName() {
        val args = TextInputFragment.FACTORY.createArguments(
            R.string.info_name, 22, loginUser?.userName, null
        )
        NavigationActivity.startForResult(requireContext(), nameLauncher, 2, args, null)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Opens the camera only when every camera permission is in the granted list; any other
        // grant is treated as storage and opens the album.
        if (perms.containsAll(Permissions.CAMERA.asList())) {
            selectPicHandler.openCamera()
        } else {
            selectPicHandler.openAlbum()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The settings dialog appears when a denied permission can only be granted in the settings.
        if (PermissionDispatcher.shouldShowRationale(this, perms)) {
            // perms is copied into an ArrayList, the type newInstance takes.
            val dialog = PermissionSettingsDialogFragment.newInstance(ArrayList(perms))
            dialog.show(childFragmentManager)
        }
    }
}
