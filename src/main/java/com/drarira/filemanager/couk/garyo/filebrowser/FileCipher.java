/*
 * Each call builds a new AES cipher with the held key and pipes in through a CipherOutputStream
 * into out. Closing that stream writes the final padded block and also closes out, which is why
 * the close sits in finally.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;

/**
 * Encrypts and decrypts streams with AES under one key; both streams are closed when done.
 */
public class FileCipher {

	private final SecretKey key;

	public FileCipher(SecretKey key) {
		this.key = key;
	}

	public void encrypt(InputStream in, OutputStream out) {
		run(Cipher.ENCRYPT_MODE, in, out);
	}

	public void decrypt(InputStream in, OutputStream out) {
		run(Cipher.DECRYPT_MODE, in, out);
	}

	private void run(int mode, InputStream in, OutputStream out) {
		try {
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(mode, key);
			OutputStream cipherOut = new CipherOutputStream(out, cipher);
			try {
				FileUtils.copyStream(in, cipherOut);
			} finally {
				cipherOut.close();
				in.close();
			}
		} catch (GeneralSecurityException e) {
			// A missing algorithm or a bad key is rethrown as an unchecked error; read and write
			// errors are only printed, and out is left with whatever was written so far.
			throw new IllegalStateException(e);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
