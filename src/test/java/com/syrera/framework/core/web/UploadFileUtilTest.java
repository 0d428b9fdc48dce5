/*
 * Integration tests for UploadFileUtil against a live SMB share. They check the stored names and
 * addresses of uploaded files and that the bytes can be read back. They also check that an empty
 * upload fails with the error code, and that a failed write leaves the share's entry count
 * unchanged.
 */
package com.syrera.framework.core.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syrera.common.exception.FrameException;
import com.syrera.framework.core.entity.FileResourceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jcifs.smb.SmbFile;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StreamUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.support.DefaultMultipartHttpServletRequest;

/**
 * Needs the Samba share that scripts/start-samba.sh starts.
 * @classname UploadFileUtilTest
 */
public class UploadFileUtilTest {

	/**
	 * Guest account with an empty password on a local share at port 4445; every test writes here.
	 */
	private static final String UPLOAD = "smb://guest:@127.0.0.1:4445/upload/";
	/**
	 * Never contacted; it is only compared against the returned url.
	 */
	private static final String DISPLAY = "http://files.example.test/upload/";

	/**
	 * Groups files by their form field name; LinkedMultiValueMap keeps insertion order, which the
	 * index checks below depend on.
	 */
	private static DefaultMultipartHttpServletRequest request(MultipartFile... files) {
		MultiValueMap<String, MultipartFile> map = new LinkedMultiValueMap<String, MultipartFile>();
		for (MultipartFile file : files) {
			map.add(file.getName(), file);
		}
		return new DefaultMultipartHttpServletRequest(new MockHttpServletRequest(), map,
				new HashMap<String, String[]>(), new HashMap<String, String>());
	}

	private static MockMultipartFile file(String field, String name, String content) {
		return new MockMultipartFile(field, name, "text/plain", content.getBytes());
	}

	@Test
	public void uploadFilesStoresEachFileOnTheShare() throws Exception {
		// Order matters: i walks this array while the loop visits "images" then "docs", so
		// files[0..2] line up with the stored records.
		MockMultipartFile[] files = { file("images", "a.png", "first"),
				file("images", "old.dir/b.jpg", "second"), file("docs", "c.txt", "third") };
		Map<String, List<FileResourceInfo>> map = UploadFileUtil.uploadFiles(
				request(files), UPLOAD, DISPLAY);

		assertEquals(2, map.size());
		assertEquals(2, map.get("images").size());
		assertEquals(1, map.get("docs").size());
		String[] extensions = { "png", "jpg", "txt" };
		int i = 0;
		for (String field : new String[] { "images", "docs" }) {
			for (FileResourceInfo info : map.get(field)) {
				MockMultipartFile sent = files[i];
				assertEquals(sent.getOriginalFilename(), info.getOldName());
				// The stored name is digits, 32 hex characters, a dot and the original extension;
				// "old.dir/b.jpg" must end in jpg, so the extension is taken after the last dot.
				assertTrue(info.getNewName(), info.getNewName().matches("\\d+[0-9a-f]{32}\\." + extensions[i++]));
				assertEquals(DISPLAY + info.getNewName(), info.getUrl());
				assertEquals("/upload/" + info.getNewName(), info.getTypeVal());
				// Reads the stored file back from the share to compare its bytes with what was
				// sent.
				InputStream in = new SmbFile(UPLOAD + info.getNewName()).getInputStream();
				assertArrayEquals(sent.getBytes(), StreamUtils.copyToByteArray(in));
				in.close();
			}
		}
	}

	@Test
	public void uploadFileReturnsTheFirstStoredFileOrFailsWhenNoneIs() throws Exception {
		FileResourceInfo info = UploadFileUtil.uploadFile(request(file("f", "x.txt", "x"),
				file("f", "y.txt", "y")), UPLOAD, DISPLAY);
		assertEquals("x.txt", info.getOldName());

		try {
			// A zero-byte upload stores nothing, so uploadFile throws instead of returning.
			UploadFileUtil.uploadFile(request(file("f", "empty.txt", "")), UPLOAD, DISPLAY);
			fail();
		} catch (FrameException e) {
			assertEquals(99000400004L, e.getErrorCode());
		}
	}

	@Test
	public void failedWriteRollsBackTheBatch() throws Exception {
		// Overrides getInputStream to throw, so writing this second file fails after good.txt has
		// been handled.
		MockMultipartFile broken = new MockMultipartFile("f", "bad.txt", "text/plain", "bad".getBytes()) {
			@Override
			public InputStream getInputStream() throws IOException {
				throw new IOException("broken stream");
			}
		};
		// Entry count before the batch, used to prove the failed batch leaves nothing behind.
		int before = new SmbFile(UPLOAD).list().length;
		try {
			UploadFileUtil.uploadFiles(request(file("f", "good.txt", "good"), broken), UPLOAD, DISPLAY);
			fail();
		} catch (FrameException e) {
			assertEquals(99000400004L, e.getErrorCode());
		}
		// The counts match only if good.txt was removed again or never written.
		assertEquals(before, new SmbFile(UPLOAD).list().length);
	}

}
