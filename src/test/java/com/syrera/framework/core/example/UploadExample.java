/*
 * Command-line example that wraps files from disk as multipart uploads and sends them through
 * UploadFileUtil to the SMB location args[0] with display base args[1]. It then prints each stored
 * record and a paged query map built from the first one.
 */
package com.syrera.framework.core.example;

import com.syrera.framework.core.entity.FileResourceInfo;
import com.syrera.framework.core.ibatis.query.MySqlParametersMapBuilder;
import com.syrera.framework.core.web.UploadFileUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.support.DefaultMultipartHttpServletRequest;

/**
 * Example: args are the smb upload location, the display location and the files to upload.
 * spring-test's mocks stand in for the servlet container that hands a controller the request.
 * @classname UploadExample
 */
public class UploadExample {

	public static void main(String[] args) throws Exception {
		MultiValueMap<String, MultipartFile> files = new LinkedMultiValueMap<String, MultipartFile>();
		// Indexes 0 and 1 hold the two locations, so file paths start at 2.
		for (int i = 2; i < args.length; i++) {
			File file = new File(args[i]);
			// Every file goes under the field name "files", the key read back below; the content
			// type is left null.
			files.add("files", new MockMultipartFile("files", file.getName(), null,
					Files.readAllBytes(file.toPath())));
		}
		DefaultMultipartHttpServletRequest request = new DefaultMultipartHttpServletRequest(
				new MockHttpServletRequest(), files, new HashMap<String, String[]>(),
				new HashMap<String, String>());

		List<FileResourceInfo> stored = UploadFileUtil.uploadFiles(request, args[0], args[1]).get("files");
		for (FileResourceInfo info : stored) {
			System.out.println(info);
		}
		// Given offset 0 and end 10, the map holds the record under fileResourceInfo, offset 0,
		// limit 10 and orderBy "url", matching what the builder test shows for 20 and 30.
		System.out.println(new MySqlParametersMapBuilder().build(stored.get(0), 0, 10, "url"));
	}

}
