// Stand-in for the outside REST client's ServiceException: a checked exception for a failed request.
package com.huawei.bsp.remoteservice.exception;

public class ServiceException extends Exception {
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
