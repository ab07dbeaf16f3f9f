package app.msg

import io.reactivex.rxjava3.core.Completable

/**
 * The block_user table (UserDatabase.messageDao()): blocked user ids with a reported flag.
 */
interface OrderStore {
    fun saveRecord(blockUser: BlockUser): Completable

    fun deleteById(userId: String): Completable

    suspend fun findAllByUid(userId: String): List<BlockUser>

    fun getBlockUsers(): List<BlockUser>
}
