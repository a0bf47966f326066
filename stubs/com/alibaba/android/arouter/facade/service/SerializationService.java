// Stand-in for ARouter's SerializationService. No service is registered here, so the router
// hands out null for it.
package com.alibaba.android.arouter.facade.service;

/**
 * Empty here; ARouter's extends IProvider with JSON conversion methods.
 */
public interface SerializationService {
}
