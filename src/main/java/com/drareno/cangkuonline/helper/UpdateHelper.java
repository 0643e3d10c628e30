/*
 * Checks a remote update service for a newer APK and hands the result to the AllenVersionChecker
 * library, which shows the prompt and downloads the file. apkUpDate posts the current version
 * code, a fixed type code and the package name, then parses the reply in the listener. The reply
 * is XML whose text holds a JSON object. The returned DownloadBuilder is configured for download
 * path and notification style before executeMission starts the request, so all settings must be
 * applied before that final call.
 */
package com.drareno.cangkuonline.helper;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.AppUtils;
import com.drareno.cangkuonline.utils.PathConstant;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public class UpdateHelper {
    public  static  final  String apkupdateUrl="https://download.vendor.example/CheckUpdate.asmx/ApkUpdate_1_0";
    /**
     * When isToast is false, every failure and "no update" outcome is silent, which suits a
     * background check at startup.
     */
    public static void apkUpDate(final Context mContext, final boolean isToast){

        HttpParams httpParams = new HttpParams();
        try {
            // If reading the version or package name throws, the remaining params stay unset but
            // the request below is still sent.
            httpParams.put("version", AppUtils.getVisionCode());
            httpParams.put("Apktype", "CK001");
            httpParams.put("Packname",AppUtils.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(httpParams)
                .setRequestUrl(apkupdateUrl)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder download, String result) {
                        try {
                            DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
                            factory.setExpandEntityReferences(false);
                            // The document's first child is normally the root element, and
                            // getTextContent joins all text inside it, so a reply like a single
                            // element wrapping {"Status":"1",...} yields just the JSON string.
                            String innerText=factory.newDocumentBuilder().parse(new ByteArrayInputStream(result.getBytes())).getFirstChild().getTextContent();
                            JSONObject jsonObject=new JSONObject(innerText);
                            String status=jsonObject.getString("Status");
                            // Any Status other than "1" is treated as no update being offered; a
                            // missing Status key throws JSONException and lands in the catch
                            // below.
                            if(status.equals("1")){
                                JSONObject data=jsonObject.getJSONObject("Data");
                                String ApkUrl=data.getString("ApkUrl");
                                String UpdateTxt=data.getString("UpdateTxt");

                                return UIData.create().setDownloadUrl("https://"+ApkUrl).setTitle(mContext.getString(R.string.str_97)).setContent(UpdateTxt);
                            }else{
                                if(isToast)
                                ToastHelper.showToast(mContext.getString(R.string.str_98));
                            }
                        } catch (ParserConfigurationException e) {
                            e.printStackTrace();
                            if(isToast)
                            ToastHelper.showToast(mContext.getString(R.string.str_99));
                        } catch (SAXException e) {
                            e.printStackTrace();
                            if(isToast)
                            ToastHelper.showToast(mContext.getString(R.string.str_99));
                        } catch (IOException e) {
                            e.printStackTrace();
                            if(isToast)
                            ToastHelper.showToast(mContext.getString(R.string.str_99));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(isToast)
                            ToastHelper.showToast(mContext.getString(R.string.str_99));
                        }
                        // Null is reached on a non-"1" status and after any caught parse error, so
                        // no update dialog data is produced in those cases.
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                      if(isToast)
                        ToastHelper.showToast(mContext.getString(R.string.str_99));
                    }
                });
        builder.setDownloadAPKPath(PathConstant.PATH_APKPACKAGE);
        // Exactly one progress display is used: the system notification when notifications are
        // allowed, otherwise an in-app downloading dialog.
        boolean isOn = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        builder.setShowNotification(isOn);
        builder.setShowDownloadingDialog(!isOn);
        builder.setNotificationBuilder(NotificationBuilder.create().setRingtone(true).setIcon(R.mipmap.logo).setContentTitle(mContext.getString(R.string.app_name)).setContentText(mContext.getString(R.string.downloading)));
        builder.executeMission(mContext);



    }
}
