/*
 * Reads a text file from the app's assets through App.getContext() and returns its contents as one
 * string.
 */
package world.alksdl.shijie.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import world.alksdl.shijie.App;

public class AssetReader {

    public static String readAsset(String filePath){
        StringBuffer docString =  new StringBuffer();
        try(InputStreamReader inputStreamReader =
                    new InputStreamReader(App.getContext().getAssets().open(filePath));
            BufferedReader bufferreader = new BufferedReader(inputStreamReader)){
            String line = "";
            while((line = bufferreader.readLine())!=null){
                // readLine() strips line terminators, so lines are joined with no separator. On
                // any exception the stack trace is printed and whatever was read so far is
                // returned, which may be empty.
                docString.append(line);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return docString.toString();
    }
}
