package app.msg;

import wa.ua5c4_2;

/**
 * Saves and observes OfficialMsgRecord entries keyed by user id.
 */
public interface BlockUserRepository {
  wa.ua5a4_2 save(OfficialMsgRecord msg);

  ua5c4_2<OfficialMsgRecord> observeByUserId(String userId);
}
