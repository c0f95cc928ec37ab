/*
 * Extracts a zip archive into a directory one entry at a time; the stream copy helper is also
 * reused by FileManagerTool.
 */
package com.frame.signinsdk.frame.iteration.tools;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压工具
 */
public class ZipTool extends ToolsObjectBase {

	/**
	 * 把zip文件解压到目录
	 * @param zipPath zip文件路径
	 * @param outDir 目标目录
	 * @return 成功为true
	 */
	public boolean unzipFileToFile(String zipPath, String outDir) {
		File dir = new File(outDir);
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
			// Example: outDir "/data/x" gives root "/data/x/", so an entry "../y" resolves to
			// "/data/y" and stops extraction with false. The trailing separator also rejects a
			// sibling path such as "/data/xy".
			String root = dir.getCanonicalPath() + File.separator;
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File out = new File(dir, entry.getName());
				//不解出目录以外的文件
				if (!out.getCanonicalPath().startsWith(root)) {
					// Entries already written before the rejected one stay on disk.
					return false;
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				try (OutputStream o = new FileOutputStream(out)) {
					// copy reads only to the end of the current entry, where ZipInputStream
					// reports -1. The zip stream itself stays open for the next getNextEntry.
					copy(in, o);
				}
			}
			return true;
		} catch (Exception e) {
			SystemTool.LogException(e);
			return false;
		}
	}

	protected static void copy(InputStream in, OutputStream out) throws java.io.IOException {
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
}
