/*
 * Writes uploaded multipart files to uploadLocation through JCifsUtil.smbPut and describes each
 * stored file. uploadFiles walks every field of the request and passes each non-empty file list to
 * the list overload. That overload stores files one by one under generated names. On the first
 * failed write, it deletes the files it already wrote in that call and then throws FrameException.
 * The single-file variant runs uploadFiles and returns the first described file it meets.
 */
package com.syrera.framework.core.web;

import com.syrera.common.exception.FrameException;
import com.syrera.common.util.JCifsUtil;
import com.syrera.framework.core.entity.FileResourceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.support.DefaultMultipartHttpServletRequest;

/**
 * 
 * @classname UploadFileUtil 图片上传工具类
 */
public class UploadFileUtil {

	/**
	 * Length of the "//" marker, which is skipped to reach the text after it in the display path.
	 */
	private static final int SUBSTRING_POL = 2;

	private UploadFileUtil() {
	}

	public static FileResourceInfo uploadFile(HttpServletRequest request,
			String uploadLocation, String displayLocation)
			throws FrameException {
		FileResourceInfo result = null;
		Map<String, List<FileResourceInfo>> resourceMap = UploadFileUtil
				.uploadFiles(request, uploadLocation, displayLocation);
		// HashMap iteration order is unspecified, so with several fields the result is the first
		// element of whichever non-empty list comes first in that order.
		if (MapUtils.isNotEmpty(resourceMap)) {
			for (Entry<String, List<FileResourceInfo>> entry : resourceMap
					.entrySet()) {
				List<FileResourceInfo> resourceList = entry.getValue();
				if (CollectionUtils.isNotEmpty(resourceList)) {
					result = resourceList.get(0);
					break;
				}
			}
		}
		if (null == result) {
			throw new FrameException(99000400004L,
					"upload file information fail.");
		}

		return result;
	}

	public static Map<String, List<FileResourceInfo>> uploadFiles(
			HttpServletRequest request, String uploadLocation,
			String displayLocation) throws FrameException {
		Map<String, List<FileResourceInfo>> resourceMap = new HashMap<String, List<FileResourceInfo>>();
		List<FileResourceInfo> resourceList = null;
		// The request must already be a DefaultMultipartHttpServletRequest; any other type fails
		// here with ClassCastException.
		DefaultMultipartHttpServletRequest fileMultipartRequest = (DefaultMultipartHttpServletRequest) request;
		MultiValueMap<String, MultipartFile> multiValueMap = fileMultipartRequest
				.getMultiFileMap();
		for (Entry<String, List<MultipartFile>> entry : multiValueMap
				.entrySet()) {
			List<MultipartFile> multFileList = entry.getValue();
			if (CollectionUtils.isNotEmpty(multFileList)) {
				resourceList = uploadFile(multFileList, uploadLocation,
						displayLocation);
			}
			resourceMap.put(entry.getKey(), resourceList);
		}

		return resourceMap;
	}

	public static List<FileResourceInfo> uploadFile(
			List<MultipartFile> multFileList, String uploadLocation,
			String displayLocation) throws FrameException {
		List<FileResourceInfo> resourceList = new ArrayList<FileResourceInfo>();
		for (MultipartFile multFile : multFileList) {
			// Empty parts are skipped without error, so the returned list can be shorter than the
			// input, or empty.
			if (!multFile.isEmpty()) {
				String originalFilename = multFile.getOriginalFilename();
				StringBuilder sbuPath = new StringBuilder();
				String uuid = UUID.randomUUID().toString().replaceAll("-", "");
				String extension = extensionOf(originalFilename);
				// The stored name is the current time in milliseconds, then the 32 hex digits of a
				// random UUID with hyphens removed, then a dot and the original extension.
				String dbFileName = sbuPath.append(System.currentTimeMillis())
						.append(uuid).append(".").append(extension).toString();

				boolean result = JCifsUtil.smbPut(uploadLocation + dbFileName, multFile);
				if (result) {
					FileResourceInfo fileResourceInfo = new FileResourceInfo();
					fileResourceInfo.setOldName(originalFilename);
					fileResourceInfo.setNewName(dbFileName);
					String displayPath = displayLocation.concat(dbFileName);
					fileResourceInfo.setUrl(displayPath);
					String dbpath = displayPath.substring(displayPath
							.indexOf("//") + SUBSTRING_POL);
					fileResourceInfo.setTypeVal(dbpath.substring(dbpath
							.indexOf("/")));
					resourceList.add(fileResourceInfo);
				} else {
					// Roll back the files already uploaded in this batch
					for (FileResourceInfo succeedResourceInfo : resourceList) {
						JCifsUtil.delete(uploadLocation
								+ succeedResourceInfo.getNewName());
					}

					throw new FrameException(99000400004L,
							"upload file information fail.");
				}
			}
		}

		return resourceList;
	}

	private static String extensionOf(String originalFilename) {
		// Takes the text after the last slash or backslash, then everything after its first dot.
		// For example, report.v2.pdf gives v2.pdf, and a name with no dot is returned whole.
		String baseName = originalFilename.substring(Math.max(
				originalFilename.lastIndexOf('/'),
				originalFilename.lastIndexOf('\\')) + 1);
		return baseName.substring(baseName.indexOf(".") + 1);
	}
}
