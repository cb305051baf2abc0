// Stand-in for Huawei Scan Kit's WriterException: the content cannot be made into a code.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }
}
