/*
 * Returns the absolute paths of the direct entries of dirPath, with subdirectories listed as
 * entries; a missing path or a non-directory gives an empty list.
 */
package com.frame.signinsdk.frame.iteration.tools;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

import java.io.File;
import java.util.ArrayList;

/**
 * 列出目录下的文件（完整路径，不进入子目录）
 */
public class ListDirTool extends ToolsObjectBase {
	protected String dirPath = "";

	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
	}

	public ArrayList<String> getFileList() {
		ArrayList<String> list = new ArrayList<>();
		File[] files = new File(dirPath).listFiles();
		if (files != null) {
			for (File f : files) {
				list.add(f.getAbsolutePath());
			}
		}
		return list;
	}
}
