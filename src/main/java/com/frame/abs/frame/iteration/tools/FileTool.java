/*
 * Reads and writes a whole text file as UTF-8. Set the path, then call read and take
 * getFileContent; or set the content and call write.
 */
package com.frame.abs.frame.iteration.tools;

import com.frame.abs.frame.base.ToolsObjectBase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 文本文件读写：read 把文件内容读入 fileContent，write 把 fileContent 写入文件
 */
public class FileTool extends ToolsObjectBase {
	protected String filePath = "";
	protected String fileContent = "";

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileContent() {
		return fileContent;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}

	public boolean read() {
		try {
			// Reads the whole file in one step and replaces any earlier content.
			fileContent = new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
			return true;
		} catch (IOException e) {
			// On an I/O error the content is cleared and false is returned, so text from an
			// earlier read does not remain.
			fileContent = "";
			return false;
		}
	}

	public boolean write() {
		try {
			File file = new File(filePath);
			// Parent folders are created first; a path with no parent folder skips this step. The
			// write then replaces the file's content.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			Files.write(file.toPath(), fileContent.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
