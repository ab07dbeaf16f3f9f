package app.chat.dao

/** tb_translate_msg: stored translations of messages. */
interface TranslateMsgDao {
    suspend fun clearTranslations()
}
