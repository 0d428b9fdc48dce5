/*
 * Static SMB helpers: smbPut copies an uploaded file to a remote URL and reports failure as false,
 * while delete removes a remote file and ignores errors.
 */
package com.syrera.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileOutputStream;

import org.springframework.util.StreamUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 共享目录(SMB)文件读写工具类
 * @classname JCifsUtil
 */
public class JCifsUtil {

	private JCifsUtil() {
	}

	/**
	 * Try-with-resources closes both streams on every path; any IOException from opening, reading
	 * or writing becomes false rather than an exception.
	 */
	public static boolean smbPut(String remoteUrl, MultipartFile file) {
		try (InputStream in = file.getInputStream();
				OutputStream out = new SmbFileOutputStream(new SmbFile(remoteUrl))) {
			StreamUtils.copy(in, out);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static void delete(String remoteUrl) {
		try {
			// A failed delete is swallowed, so the caller cannot tell whether the remote file is
			// gone.
			new SmbFile(remoteUrl).delete();
		} catch (IOException e) {
			// the caller throws its own FrameException after the rollback
		}
	}

}
