/*
 * Keeps string values encrypted with TextCipher's default key in two stores: a named
 * SharedPreferences file, and a per-group JSON config that ApiClient.readConfig returns and the
 * group write stores back as a system property. The reads decrypt and return null on blank input,
 * a missing entry or any error. The writes encrypt first and swallow every failure. The two group
 * methods lock on the class object, so a group read cannot run while a merge is under way.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {  
  	
	/**
	  * 读取(加密)SharedPreferences配置文件中的信息
	  */    
	public static String a(Context context, String prefSharedId, String key){
  	   
  	    String value = null;
  	    
  	    try{
  	        // A null context or a blank id or key skips the lookup, and the method returns null.
  	        if(context != null && !lib.base.common.util.ApiClient.isBlank(prefSharedId) && !lib.base.common.util.ApiClient.isBlank(key)){
  	    		// Mode 0 is the private mode; a key that was never stored falls back to the empty
  	    		// default below.
  	    		SharedPreferences sp = context.getSharedPreferences(prefSharedId, 0);
  	    		String rawValue = sp.getString(key, "");
  	    		if (!lib.base.common.util.ApiClient.isBlank(rawValue)) { 
  	    			value = lib.security.crypto.core.module.impl.text.TextCipher.decrypt(lib.security.crypto.core.module.impl.text.TextCipher.getDefaultKey(), rawValue);
  	    		}
  	    	} 
  	    }catch(Throwable e){
  	        // Preference and decryption errors both end as null, so callers cannot tell a failure
  	        // from an absent value.
  	        value = null;  
  	    } 
  	    return value; 
  	} 
  	
  	/**
  	  * 读取加密配置文件中的信息数据
  	  */    
  	public static String a(String group, String key){
  		
  		// Shares the class lock with the merging write below, so this read never runs while a
  		// merge into any group is in progress.
  		synchronized(a_2.class){	  	  
  	        String value = null;
  	        if(lib.base.common.util.ApiClient.isBlank(group) || lib.base.common.util.ApiClient.isBlank(key)){
  	    		return null;
  	    	} 
  	        
  	      try {
  	            String jsonStr = lib.base.common.util.ApiClient.readConfig(group);
  	            if (lib.base.common.util.ApiClient.isBlank(jsonStr)) { 
  	         		return null;
  	         	}
  	            
  	            JSONObject json = new JSONObject(jsonStr); 
  	            // getString throws when the key is absent, and the catch turns that into null, the
  	            // same result as a blank value.
  	            String rawValue = json.getString(key);
  	            if (lib.base.common.util.ApiClient.isBlank(rawValue)) { 
  	         		return null;
  	         	}
  	            value = lib.security.crypto.core.module.impl.text.TextCipher.decrypt(lib.security.crypto.core.module.impl.text.TextCipher.getDefaultKey(), rawValue);
  	            return value; 
  	      }catch(Throwable e1){
  	          return null;  
  	      }
  		}
    } 
  	
  	
  	/**
	  * 保存到(加密)sharedPreferences配置文件
	  */    
	public static void a(Context context, String prefSharedId, String registerKey, String mrsValue){
  	    try{
  	        if(lib.base.common.util.ApiClient.isBlank(prefSharedId) || lib.base.common.util.ApiClient.isBlank(registerKey) || context == null){
  	    		return;
  	    	}
  	        
  	        // The preference only ever receives the encrypted text; any failure from encrypt or
  	        // the save is swallowed and nothing is reported.
  	        String newValueStr = lib.security.crypto.core.module.impl.text.TextCipher.encrypt(lib.security.crypto.core.module.impl.text.TextCipher.getDefaultKey(), mrsValue); 
  	    	
  	    	Map<String, String> values=new HashMap<String, String>();
  	    	values.put(registerKey, newValueStr);
  	    	lib.base.common.util.ApiClient.savePreferences(context, prefSharedId, values);
  	        
  	    }catch(Throwable e){
  	        
  	    } 
  	}  		
  	
  	
  	/**
  	  * 将加密后的值合并到配置JSON中，并清除对应的系统属性及SD卡上的旧配置文件
  	  */ 
  	public static void a(String group, String key, String mrsValue){
  		
  		synchronized(a_2.class){
  			
  	        if(lib.base.common.util.ApiClient.isBlank(group) || lib.base.common.util.ApiClient.isBlank(key)){
  	            return;
  	    	}
  	        
  	        //拿到旧的
  	  	      try {
  	            // The old config is read first so the new key is merged into it instead of
  	            // replacing the whole group; for example an object holding a, plus key b, ends up
  	            // with both a and b, and a b already present is overwritten.
  	            String jsonStr = lib.base.common.util.ApiClient.readConfig(group);
  	            JSONObject json = new JSONObject();
  	            boolean isE = lib.base.common.util.ApiClient.isNotBlank(jsonStr);
  	            if(isE){
  	              try {
  					// Unparsable old content is dropped and the group starts again from an empty
  					// object.
  					json = new JSONObject(jsonStr);
  	              }catch(Exception e){  
  	            	  json = new JSONObject();
  	              }  
  	            }
  	            json.put(key, lib.security.crypto.core.module.impl.text.TextCipher.encrypt(lib.security.crypto.core.module.impl.text.TextCipher.getDefaultKey(), mrsValue));
  	            String decodeValue = json.toString(); 
  	            try {
  	                // The property is cleared only after the old content was read above; a failure
  	                // here is ignored and the merge goes on.
  	                System.clearProperty(group);
  	            }catch(Throwable e){}
  	            
  	            //删除SD卡上的旧配置文件
  	            if (lib.base.common.util.ApiClient.isSdCardAvailable()) {
  		            // The path is resolved against the external storage root, and only a plain
  		            // file there is deleted, never a directory.
  		            String dPath = ".SystemConfig" + File.separator + group;
  		            try{
  		                if (lib.base.common.util.ApiClient.isSdCardAvailable()) {
  		                    File destFile = new File(Environment.getExternalStorageDirectory(), dPath);
  		                    if (destFile.exists() && destFile.isFile()) {
  		                        destFile.delete();
  		                    }
  		                }
  		            }catch(Exception e){
  		                	
  		            }
  	            } 
  	            // The merged config takes the old ones' place, where readConfig looks first.
  	            System.setProperty(group, decodeValue);
  	      }catch(Throwable e1){
  	          
  	      } 
  		} 
    } 
}
