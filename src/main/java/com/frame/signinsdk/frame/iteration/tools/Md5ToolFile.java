/*
 * Computes a file's MD5 in 4 KB chunks so the whole file is never held in memory, and leaves the
 * lowercase hex digest in a field for getCipherText.
 */
package com.frame.signinsdk.frame.iteration.tools;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件MD5：setPlainTextPath 指定文件，encryption 计算，getCipherText 取十六进制结果（读取失败为空串）
 */
public class Md5ToolFile extends ToolsObjectBase {
	protected String plainTextPath = "";
	protected String cipherText = "";

	public void setPlainTextPath(String plainTextPath) {
		this.plainTextPath = plainTextPath;
	}

	public void encryption() {
		// Cleared first so that a failed run never leaves the previous file's digest behind.
		cipherText = "";
		try (InputStream in = new FileInputStream(plainTextPath)) {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				md5.update(buffer, 0, read);
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : md5.digest()) {
				// %02x keeps leading zeros, so a successful result is 32 characters for the 16
				// digest bytes.
				sb.append(String.format("%02x", b));
			}
			cipherText = sb.toString();
		} catch (Exception e) {
			SystemTool.LogException(e);
		}
	}

	public String getCipherText() {
		return cipherText;
	}
}
