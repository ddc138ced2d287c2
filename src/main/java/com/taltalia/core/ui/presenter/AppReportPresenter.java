/*
 * Builds a feedback email for the view to send, optionally with a generated report file attached.
 * init shows the device list. sendLog composes the subject and a body from the user's text, the
 * chosen device, the app name and version, and the phone's model, brand and OS release. It then
 * either sends at once or first generates the report off the main thread and continues on the main
 * thread. sendTargetLog turns the text and optional file into an ACTION_SEND intent and hands it
 * to the view.
 */
package com.taltalia.core.ui.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.taltalia.common.base.App;
import com.taltalia.core.ui.contract.AppReportContract;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.sdk.qv.base.QvBasePresenter;
import com.taltalia.qvlib.base.QvBaseApp;
import com.taltalia.qvlib.helper.QvAppReportHelper;
import com.taltalia.qvlib.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class AppReportPresenter extends QvBasePresenter<AppReportContract.Model, AppReportContract.View>
		implements AppReportContract.Presenter {

	public AppReportPresenter(AppReportContract.Model model, AppReportContract.View view) {
		super(model, view);
	}

	@Override
	public void init() {
		getV().showDeviceList(DeviceManager.getDeviceList());
	}

	@Override
	public void sendLog(String title, String main, Device device, boolean hasLog) {
		LogUtil.i(
				"sendLog: "
						+ "\ntitle: " + title
						+ "\nmain: " + main
						+ "\ndevice: " + (device != null? device.toString() : "null"));

		// Subject gets a fixed prefix, so title "Crash" becomes "Feedback:Crash".
		String mTitle = "Feedback:" + title;
		StringBuilder mMain = new StringBuilder();
		mMain.append(main).append("\n\n");
		if(device != null) {
			mMain.append("Device: ").append(device.getDeviceName()).append("\n");
		}
		// Joins the app name string and version name with an underscore, giving "App version:
		// <name>_<versionName>".
		mMain.append("App version: ").append(QvBaseApp.getInstance().getString(com.taltalia.core.R.string.app_name)).append("_").append(App.Companion.getInstances().getAppInfo().getVersionName()).append("\n");
		mMain.append("Phone info ").append(Build.MODEL).append("_").append(Build.BRAND).append("_").append(android.os.Build.VERSION.RELEASE).append("\n");

		// Without a log there is no file to generate, so the loading indicator is never shown and
		// no file is attached.
		if (!hasLog) {
			sendTargetLog(null, null, mTitle, mMain.toString());
			return;
		}

		getV().showLoading();
		QvAppReportHelper.getInstance()
				.generateReportFile()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(String s) {
						// The view can detach while the report is still being generated, so any
						// late result is dropped instead of touching a detached view.
						if (!isViewAttached()) {
							return;
						}
						getV().hideLoading();
						// s is the report file name; sendTargetLog joins it to the helper's output
						// directory to locate the file.
						sendTargetLog(s, QvAppReportHelper.getInstance().getOutPath(), mTitle, mMain.toString());
					}

					@Override
					public void onError(Throwable e) {
						if (!isViewAttached()) {
							return;
						}
						// Loading is hidden on failure too, so the indicator does not stay up; no
						// email is offered in this case.
						getV().hideLoading();
						getV().showMessage("error: " + e.toString());
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * fileName and savePath are both null when no log is wanted; an empty or null fileName leaves
	 * the email without an attachment.
	 */
	private void sendTargetLog(String fileName, String savePath, String title, String main) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@feedback.example"});
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, main);

		if(!TextUtils.isEmpty(fileName)){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
				File file = new File(savePath + "/" + fileName);
				// If the report file is missing, the view shows a message and this method returns,
				// so the email is never handed to the view.
				if(!file.exists()) {
					getV().showMessage("file not found");
					return;
				}
				intent.setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
				// FileProvider builds a content URI under the authority application id plus
				// ".file_provider"; getUriForFile throws IllegalArgumentException if the file lies
				// outside the paths configured for that provider.
				intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext,App.Companion.getInstances().getApplicationId()+".file_provider", file));
			}else{
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + savePath + "/" + fileName));
			}
		}

		// The view decides how to launch the intent.
		getV().showSendEmail(intent);
	}

}
