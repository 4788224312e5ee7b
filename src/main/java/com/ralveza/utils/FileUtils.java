/*
 * Provides static file helpers for an Android app. They resolve the external storage root, create
 * a directory and file under it, write and read text, delete files, and read a whole file into
 * bytes. createMkdirsAndFiles ends by calling removeOldLogFile, which calls getFileSort, which
 * calls getFiles. That chain lists every file under the directory tree, sorts the files newest
 * first, and deletes all but the newest LOG_SAVEDAY. LOG_SAVEDAY is the only shared state, and it
 * is read at each pruning.
 */
package com.ralveza.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtils {

    /**
     * Counts files kept, not days. With 10 files under the directory and a value of 7, the 3 least
     * recently modified files are deleted. The field is static and writable, and any new value
     * applies to the next pruning.
     */
    public static int LOG_SAVEDAY = 7; 

    /**
     * Returns true only when the storage state string equals MEDIA_MOUNTED exactly, so any other
     * state, including a read-only mount, gives false.
     */
    public static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardRoot() {
        // Writes the flag and the state joined together to standard output, for example
        // "truemounted".
        System.out.println(isSDCardMounted() + Environment.getExternalStorageState());
        if (isSDCardMounted()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // With an empty root, createMkdirsAndFiles uses dirPath as given, relative to the
            // process working directory.
            return "";
        }
    }

    /**
     * 在SD卡中创建一个空文件
     *
     * @return 文件路径，创建不成功时为空串
     */
    public static String createMkdirsAndFiles(String dirPath, String fileName) {
        if (TextUtils.isEmpty(dirPath)) {
            throw new RuntimeException("路径为空");
        }
        // The root and dirPath are joined with no separator, so dirPath must start with "/". For
        // example, "/logs" becomes the root path followed by "/logs".
        dirPath = getSDCardRoot() + dirPath;
        // 先创建文件夹
        File dir = new File(dirPath);

        if (!dir.exists()) {
            try {
                // mkdirs signals failure by returning false, and that result is not checked. If
                // the directory is still missing, createNewFile below throws an IOException and
                // the method returns an empty string.
                dir.mkdirs();// 创建文件夹
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        File log = new File(dir, fileName);

        // An existing file is left as it is, not truncated.
        if (!log.exists()) {
            try {
                log.createNewFile();// 创建文件
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
        // Pruning runs on every call, across dirPath and all its subdirectories. A file just
        // created has the newest modification time, so it sorts first and is kept.
        removeOldLogFile(dirPath);
        return log.getAbsolutePath();
    }

    /**
     * 输出内容到文件
     * @param filePath 文件路径
     * @param message 信息
     * @param append 是否追加形式输出
     */
    public static void write2File(String filePath, String message, boolean append) {
        BufferedWriter writer = null;
        try {
            // When append is false, the file is truncated before writing. FileWriter uses the
            // platform default charset.
            writer = new BufferedWriter(new FileWriter(filePath, append));
            writer.write(message);
            // Each call ends the message with the platform line separator, so repeated appends put
            // each message on its own line.
            writer.newLine();
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * 从文件中读取String
     */
    public static String readFromFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // The method returns null when the file is missing, and also when it cannot be opened,
            // because reader stays null and context is never set.
            return null;
        } else {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            String line = null;
            String context = null;
            try {
                if (reader != null) {
                    StringBuilder builder = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        // Each line is rejoined with "\n\r" instead of its original terminator.
                        // For example, a file holding "a\nb" comes back as "a\n\rb\n\r", and an
                        // empty file comes back as "".
                        builder.append("\n\r");
                    }
                    context = builder.toString();
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return context;
        }
    }


    /**
     * 删除文件
     */
    public static boolean deleteFile(String path) {
        boolean success = false;
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("路径为空");
        }
        File file = new File(path);
        if (file.exists()) {
            try {
                // success is set to true whenever the file existed, whatever boolean delete
                // returns. The method returns false only for a path that does not exist.
                file.delete();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * 删除旧的log文件
     */
    public static void removeOldLogFile(String path){
        List<File> files = getFileSort(path);
        // The list is sorted newest first, so the positions from LOG_SAVEDAY up hold the oldest
        // files. With a value of 7 and 9 files, positions 7 and 8 are deleted.
        for(int i = 0;i < files.size();i++){
            if(i >= LOG_SAVEDAY){
                files.get(i).delete();
            }
        }
    }

    /**
     * 根据文件修改时间，按日期从新到旧的顺序进行排序
     */
    public static List<File> getFileSort(String path) {
        // getFiles always returns the list passed in, so the result is never null. A path that is
        // not a directory gives an empty list.
        List<File> list = getFiles(path, new ArrayList<File>());
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<File>() {
                @Override
                public int compare(File file, File newFile) {
                    // The comparator returns 1 when the first file is older, which orders files by
                    // lastModified from newest to oldest. Collections.sort is stable, so files
                    // with equal times keep their listing order.
                    if (file.lastModified() < newFile.lastModified()) {
                        return 1;
                    } else if (file.lastModified() == newFile.lastModified()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        return list;
    }

    /**
     * 获取目录下所有文件(包含子目录)
     */
    public static List<File> getFiles(String realpath, List<File> files){
        try {
            File realFile = new File(realpath);
            if (realFile.isDirectory()) {
                File[] subfiles = realFile.listFiles();
                // listFiles returns null if the directory cannot be read. The loop then throws,
                // the exception is caught below, and the files gathered so far are kept.
                for (File file : subfiles) {
                    if (file.isDirectory()) {
                        // Recursion adds to the same shared list, and only regular files are
                        // added, never the directories themselves.
                        getFiles(file.getAbsolutePath(), files);
                    } else {
                        files.add(file);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return files;
    }

    /**
     * 将文件转成byte[]
     */
    public static byte[] fileGetBytes(String filePath)
    {
        byte[] buffer=null;
        FileInputStream input=null;
        try
        {

            File file=new File(filePath);
            input = new FileInputStream(file);
            // The buffer is sized once, from available() at open time.
            buffer=new byte[input.available()];
            // The file is read in 1000-byte chunks, each copied in at the running offset. A
            // 2500-byte file gives reads of 1000, 1000 and 500, then -1.
            byte[] temp=new byte[1000];
            int offset=0;
            while(true)
            {
                int length=input.read(temp);
                if(length==-1){break;}
                System.arraycopy(temp, 0, buffer, offset, length);
                offset+=length;
            }
        }
        catch(FileNotFoundException e)
        {
            // For a missing file, buffer is still null, so the method returns null.
            e.printStackTrace();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(input!=null)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    // This return inside finally replaces the normal result, so a failure on close
                    // yields an empty array even if every byte was read.
                    return new byte[0];
                }
            }
        }
        return buffer;
    }

    /**
     * 文件是否存在
     */
    public static boolean fileIsExists(String strFile)
    {
        try
        {
            // new File throws NullPointerException for a null path, and the catch turns that into
            // false.
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
}
