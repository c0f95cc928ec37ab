/*
 * Returns the last segment of the set path; for example, "a/b/c.txt" gives "c.txt".
 */
package com.frame.signinsdk.frame.iteration.tools;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

import java.io.File;

/**
 * 路径解析：取文件名
 */
public class FilePathTool extends ToolsObjectBase {
	protected String path = "";

	public void setPath(String path) {
		this.path = path;
	}

	public String getFileName() {
		return new File(path).getName();
	}
}
