package event

import com.poly.lite.data.model.account.UserAccount
import com.poly.lite.data.model.chat.VPBProp
import com.poly.lite.data.model.config.MainInfoModel
import com.poly.lite.data.model.user.LoginUser

/** Posted after a login, with the user that logged in. */
class LoginEvent(val loginUser: LoginUser?)

/** Posted after a logout. */
class LogoutEvent

/** Posted when the user's online status is dispatched. */
class UserStatusEvent(val status: Int)

/** Posted when the main info is stored. */
class MainInfoEvent(val mainInfo: MainInfoModel?)

/** Posted when the balance changes; [source] names the screen that asked for it. */
class UserAccountEvent(val source: String?, val userAccount: UserAccount?)

/** Posted when the profile of the logged-in user changes; [source] names the screen that wrote it. */
class UpdateUserInfoEvent(val source: String?, val loginUser: LoginUser?)

/** Posted after a user is reported or blocked; [type] says where the report came from. */
class ReportEvent @JvmOverloads constructor(val userId: String?, val type: String? = null)

/** Posted after a user is unblocked. */
class UnblockEvent

/** Posted after a follow or unfollow of [userId]. */
class FollowingEvent(val userId: String?, val followed: Boolean)

/** Posted when a downloaded gift is ready to play. */
class GiftPlayEvent(val prop: VPBProp?)
