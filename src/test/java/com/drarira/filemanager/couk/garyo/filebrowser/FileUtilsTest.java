/*
 * Plain JUnit tests, run without Robolectric, of the static FileUtils helpers and of FileCipher,
 * working directly in a temporary folder and reusing BrowserTestBase's static make and read. They
 * fix the behaviour the browser screens rely on: recursive case-insensitive name search, copying
 * into a folder without overwriting, recursive delete, create and rename inside a folder, and an
 * encrypt/decrypt round trip. Search results are sorted on both sides, so the test does not depend
 * on the order they come back in.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void searchFindsNestedMatchesIgnoringCase() throws Exception {
        File root = tmp.getRoot();
        File a = BrowserTestBase.make(root, "Notes.TXT", "");
        File b = BrowserTestBase.make(root, "sub/deep/my_notes", "");
        File folder = new File(root, "notesDir");
        folder.mkdir();
        BrowserTestBase.make(root, "sub/other.txt", "");
        // "NOTES" matches Notes.TXT, sub/deep/my_notes and the folder notesDir but not other.txt.
        // A match is a substring anywhere in the name, in any case, at any depth, and folders are
        // included.
        List<String> found = new ArrayList<>(FileUtils.searchFiles(root.getPath(), "NOTES"));
        Collections.sort(found);
        List<String> expected = new ArrayList<>(List.of(a.getPath(), b.getPath(), folder.getPath()));
        Collections.sort(expected);
        assertEquals(expected, found);
    }

    @Test
    public void copyCopiesAFolderTreeAndRefusesAnExistingTarget() throws Exception {
        File src = tmp.newFolder("src");
        BrowserTestBase.make(src, "a.txt", "A");
        BrowserTestBase.make(src, "in/b.txt", "B");
        File dest = tmp.newFolder("dest");
        // A return of 0 means success, and copying a folder places it inside dest as dest/src with
        // its whole subtree.
        assertEquals(0, FileUtils.copyFile(src.getPath(), dest.getPath()));
        assertEquals("A", BrowserTestBase.read(new File(dest, "src/a.txt")));
        assertEquals("B", BrowserTestBase.read(new File(dest, "src/in/b.txt")));

        // The source is changed so that an overwrite would show; copying a.txt onto dest, which
        // already holds a.txt, must return nonzero and keep "kept".
        BrowserTestBase.make(src, "a.txt", "changed");
        File single = new File(src, "a.txt");
        File existing = BrowserTestBase.make(dest, "a.txt", "kept");
        assertNotEquals(0, FileUtils.copyFile(single.getPath(), dest.getPath()));
        assertEquals("kept", BrowserTestBase.read(existing));
    }

    @Test
    public void deleteRemovesATree() throws Exception {
        File dir = tmp.newFolder("gone");
        BrowserTestBase.make(dir, "x/y/z.txt", "z");
        FileUtils.deleteFile(dir.getPath());
        assertFalse(dir.exists());
    }

    @Test
    public void createAndRenameWithinTheFolder() throws Exception {
        String root = tmp.getRoot().getPath();
        assertTrue(FileUtils.createFolder(root, "made"));
        assertTrue(new File(root, "made").isDirectory());
        // createFile accepts a relative path that includes a subfolder, and it returns false once
        // the file exists.
        assertTrue(FileUtils.createFile(root, "made/new.txt"));
        assertFalse(FileUtils.createFile(root, "made/new.txt"));
        // renameFile takes a full path and a bare new name, and the file stays in its folder.
        assertTrue(FileUtils.renameFile(root + "/made/new.txt", "renamed.txt"));
        assertTrue(new File(root, "made/renamed.txt").isFile());
        assertFalse(new File(root, "made/new.txt").exists());
    }

    @Test
    public void encryptThenDecryptRestoresTheBytes() throws Exception {
        // A fresh AES key is made each run, and the same key is used for both directions.
        SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        // The text is longer than one 16-byte AES block, so the round trip covers more than one
        // block.
        byte[] plain = "some secret text, longer than one block".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
        new FileCipher(key).encrypt(new ByteArrayInputStream(plain), encrypted);
        // ISO_8859_1 maps each byte to exactly one char, so comparing the two strings compares the
        // byte sequences.
        assertNotEquals(new String(plain, StandardCharsets.ISO_8859_1),
                new String(encrypted.toByteArray(), StandardCharsets.ISO_8859_1));
        ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
        new FileCipher(key).decrypt(new ByteArrayInputStream(encrypted.toByteArray()), decrypted);
        assertArrayEquals(plain, decrypted.toByteArray());
    }
}
