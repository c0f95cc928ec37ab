/*
 * Stateful file helper: set filePath, and targetFilePath for copy, then call copy or delete. Both
 * methods read the fields at call time.
 */
package com.frame.signinsdk.frame.iteration.tools;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件管理：复制（覆盖目标）、删除（目录连同内容）、是否目录
 */
public class FileManagerTool extends ToolsObjectBase {
	protected String filePath = "";
	protected String targetFilePath = "";

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setTargetFilePath(String targetFilePath) {
		this.targetFilePath = targetFilePath;
	}

	public boolean isDirectory(String path) {
		return new File(path).isDirectory();
	}

	public boolean copy() {
		File src = new File(filePath);
		// Only regular files are copied; a directory or a missing source returns false without
		// touching the target.
		if (!src.isFile()) {
			return false;
		}
		File target = new File(targetFilePath);
		// Missing parent directories are created, and an existing target is truncated by
		// FileOutputStream and overwritten.
		target.getParentFile().mkdirs();
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
			ZipTool.copy(in, out);
			return true;
		} catch (Exception e) {
			SystemTool.LogException(e);
			return false;
		}
	}

	public boolean delete() {
		return delete(new File(filePath));
	}

	protected boolean delete(File f) {
		// Children are removed first because File.delete fails on a non-empty directory. A failed
		// child delete is ignored, so the final delete then returns false.
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
		return f.delete();
	}
}
