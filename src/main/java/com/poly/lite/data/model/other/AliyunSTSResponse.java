package com.poly.lite.data.model.other;

import java.io.Serializable;

/**
 * The object-storage credentials of GET /aliyun/sts. The first commit reads none of its fields.
 */
public class AliyunSTSResponse implements Serializable {
}
