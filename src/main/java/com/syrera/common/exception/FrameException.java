/*
 * Checked exception that carries a numeric error code next to its message, read back through
 * getErrorCode once caught.
 */
package com.syrera.common.exception;

/**
 * 框架异常，带错误码
 * @classname FrameException
 */
public class FrameException extends Exception {

	private static final long serialVersionUID = 3620193862517413641L;
	// 错误码
	private final long errorCode;

	public FrameException(long errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public long getErrorCode() {
		return errorCode;
	}

}
