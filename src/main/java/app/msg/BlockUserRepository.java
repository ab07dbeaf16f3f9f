/*
 * Declares saving an OfficialMsgRecord as a Completable and reading one by user id as a Maybe.
 */
package app.msg;

import io.reactivex.rxjava3.core.Maybe;

public interface BlockUserRepository {
  io.reactivex.rxjava3.core.Completable save(OfficialMsgRecord msg);

  Maybe<OfficialMsgRecord> observeByUserId(String userId);
}
