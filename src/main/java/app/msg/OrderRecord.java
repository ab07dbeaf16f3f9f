/*
 * Holds one order's details as a mutable bean: ids, product, price, currency and region as
 * strings, two long timestamps, a type, an int status, a tracked flag and a check counter. Every
 * field starts at its Java default except orderId, which starts as an empty string. setOrderId
 * throws on null, so getOrderId never returns null, while every other string getter can. The
 * accessors only read or write their field and check no ranges, and toString prints every field.
 */
package app.msg;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderRecord {
  /**
   * Companion instance built through the marker constructor with a null marker; it carries no
   * state.
   */
  public static final SENTINEL Companion = new SENTINEL(null);

  /**
   * The empty-string default keeps this non-null before setOrderId is ever called.
   */
  private String orderId = "";
  private String channelName;
  private String productId;
  private String productType;
  private String price;
  private String currency;
  private String region;
  private String uid;
  /**
   * Both timestamps are raw longs stored exactly as callers set them.
   */
  private long createTimeStamp;
  private long lastModifyTimeStamp;
  private String type;
  /**
   * status and checkCount accept any int, including negatives.
   */
  private int status;
  private boolean tracked;
  private int checkCount;

  // Kotlin companion holder
  public static final class SENTINEL {
    private SENTINEL() {
    }

    /**
     * Takes a marker it ignores, so the companion field can be built with null, and delegates to
     * the private constructor.
     */
    public SENTINEL(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public String toString() {
    // Only orderId is quoted, and null strings print as the word null.
    return "OrderRecord(orderId='" + orderId + "', channelName=" + channelName + ", productId=" + productId + ", productType=" + productType + ", price=" + price + ", currency=" + currency + ", region=" + region + ", uid=" + uid + ", createTimeStamp=" + createTimeStamp + ", lastModifyTimeStamp=" + lastModifyTimeStamp + ", type=" + type + ", status=" + status + ", tracked=" + tracked + ", checkCount=" + checkCount + ")";
  }

  public final String getUid() {
    return uid;
  }

  public final void setProductType(String productType) {
    this.productType = productType;
  }

  public final void setTracked(boolean tracked) {
    this.tracked = tracked;
  }

  public final void setRegion(String region) {
    this.region = region;
  }

  public final void setCurrency(String currency) {
    this.currency = currency;
  }

  public final void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public final String getRegion() {
    return region;
  }

  public final String getProductType() {
    return productType;
  }

  public final String getChannelName() {
    return channelName;
  }

  public final void setPrice(String price) {
    this.price = price;
  }

  public final void setStatus(int status) {
    this.status = status;
  }

  public final boolean isTracked() {
    return tracked;
  }

  public final String getOrderId() {
    return orderId;
  }

  public final int getCheckCount() {
    return checkCount;
  }


  public final int getStatus() {
    return status;
  }

  public final long getCreateTimeStamp() {
    return createTimeStamp;
  }

  public final void setOrderId(String orderId) {
    // Throws when passed null, naming the parameter <set-?>, so orderId keeps its non-null
    // default.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "<set-?>");
    this.orderId = orderId;
  }

  public final void setType(String type) {
    this.type = type;
  }

  public final void setCheckCount(int checkCount) {
    this.checkCount = checkCount;
  }

  public final String getPrice() {
    return price;
  }

  public final String getType() {
    return type;
  }

  public final void setUid(String uid) {
    this.uid = uid;
  }

  public final void setLastModifyTimeStamp(long lastModifyTimeStamp) {
    this.lastModifyTimeStamp = lastModifyTimeStamp;
  }

  public final long getLastModifyTimeStamp() {
    return lastModifyTimeStamp;
  }

  public final String getCurrency() {
    return currency;
  }

  public final String getProductId() {
    return productId;
  }

  public final void setCreateTimeStamp(long createTimeStamp) {
    this.createTimeStamp = createTimeStamp;
  }

  public final void setProductId(String productId) {
    this.productId = productId;
  }
}
