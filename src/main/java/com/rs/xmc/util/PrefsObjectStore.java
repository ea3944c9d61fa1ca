/*
 * Stores objects in a named SharedPreferences file by Java-serializing them and saving the Base64
 * text under a key. putObject and getObject handle single objects, while putList and getList go
 * through listToString and stringToList. Read failures are printed and turned into a null object
 * or an empty list instead of being thrown.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class PrefsObjectStore {

	// ==========================================================================
	// Fields
	// ==========================================================================
	private Context context;
	private String prefsName;

	// ==========================================================================
	// Constructors
	// ==========================================================================
	public PrefsObjectStore(Context ctx, String prefsName) {
		// Only the context and the file name are kept, and the preferences file is looked up
		// again, in private mode 0, on every call.
		this.context = ctx;
		this.prefsName = prefsName;
	}

	/**
	 * Returns null when the key is absent or the stored text cannot be deserialized. The cast to T
	 * is unchecked, so an object of another type fails with ClassCastException at the caller's
	 * assignment instead of here.
	 */
	public <T> T getObject(String key, Class<T> cls) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);

        T t = null;
        if (prefs.contains(key)) {
            String stringBase64 = prefs.getString(key, null);
            // Values written by putList use the same serialize-then-Base64 format, so getObject
            // can read them too.
            byte[] baseData = Base64.decode(stringBase64, Base64.DEFAULT);

            ByteArrayInputStream bais = new ByteArrayInputStream(baseData);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                t = (T)ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
            	try {
	                // Closing in finally releases the streams even when readObject throws. ois
	                // stays null if its constructor rejected a bad stream header.
	                if (null != bais) {
	                	bais.close();
	                }
	                if (null != ois) {
	                	ois.close();
	                }
            	} catch (IOException e) {
	                e.printStackTrace();
                }
            }
        }
        return t;
    }

	/**
	 * Throws IOException when the list or any element is not serializable. Base64.DEFAULT output
	 * contains line breaks, which decode accepts.
	 */
	public String listToString(List list) throws IOException {

        String userData;

        ByteArrayOutputStream bao = new ByteArrayOutputStream();            // 字节数组输出流
        ObjectOutputStream oos = new ObjectOutputStream(bao);
        oos.writeObject(list);                                              // 将当前对象写入到字节(数组)输出流中保存

        userData = new String(Base64.encode(bao.toByteArray(), Base64.DEFAULT));

        oos.close();
        return userData;
    }


    //将特定的字符串转换为列表信息
    public List stringToList(String mData) throws IOException,
            ClassNotFoundException {

        // 使用Base64解密
        byte[] mUserData = Base64.decode(mData.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(mUserData);
        ObjectInputStream ois = new ObjectInputStream(bis);
        // A stored object that is not a List fails this cast with ClassCastException, which
        // getList catches along with the other errors.
        List mDataObject = (List) ois.readObject();
        ois.close();
        return mDataObject;
    }
	
	/**
	 * A write failure is only printed, and commit is then skipped, so any earlier value under the
	 * key stays unchanged.
	 */
	public void putObject(String key, Object obj) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		
		try {
	        oos = new ObjectOutputStream(baos);
	        oos.writeObject(obj);
	        String objectBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
	        
	        SharedPreferences.Editor editor = prefs.edit();
	        editor.putString(key, objectBase64);
	        editor.commit();
        } catch (IOException e) {
	        e.printStackTrace();
        } finally {
        	try {
        		if (null != baos) {
        			baos.close();
        		}
        		if (null != oos) {
        			oos.close();
        		}
            } catch (IOException e) {
	            e.printStackTrace();
            }
        }
        
    }

    public void putList(String key,List values){
        String  mUserList="";
        try {
            // If serialization fails, mUserList stays the empty string and is still saved,
            // replacing the old list. getList then returns an empty list for that key.
            mUserList=listToString(values);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //保存该字符串
        SharedPreferences preferences=context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,mUserList);
        editor.commit();

    }

    //取得保存在Share里面的列表数组
    public List getList(String key){

        //初始化化对象
        List mUserList=new ArrayList<Object>();

        SharedPreferences preferences=context.getSharedPreferences(prefsName, 0);
        // A missing key reads as the empty string, which decodes to no bytes and fails to
        // deserialize, so the empty ArrayList created above is returned.
        String mUserListStr=preferences.getString(key, "");

        //将字符串转换为列表
        try
        {
            mUserList=stringToList(mUserListStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mUserList;
    }
	
}
