package com.ibm.iss.water.wih.navmodel.service;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.water.wih.navmodel.AssetModel;
import com.ibm.iss.water.wih.util.WIHLogger;
import com.ibm.usmi.console.navigator.model.INavModelRegistry;
import com.ibm.usmi.console.navigator.model.NavModelRegistry;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Servlet that registers the asset navigator model on startup and unregisters it on shutdown.
 */
public class AssetNavModelRegister extends HttpServlet {

	private static final long serialVersionUID = 1L;
	AssetModel assetModel = null;

	private static final ISSLogger logger = WIHLogger.singleton();

	private Thread assetUpdatePollingThread;

	/**
	 * Code to be invoked when servlet is being started. Basically this code instantiates AssetModel, registers the latter into
	 * the navigator model registry and starts the thread polling measurement value changes.
	 */
	public void init() throws ServletException {
		String methodName = "init";
		super.init();
		logger.debug(this, methodName, "Initialize servlet");
		INavModelRegistry navModelRegistry = NavModelRegistry.getInstance();
		// Registration happens only when no "ASSET" model exists yet. Otherwise assetModel and the
		// thread stay null, and no second poller is started.
		if (navModelRegistry != null && navModelRegistry.getNavModel("ASSET") == null) {
			assetModel = new AssetModel();
			logger.debug(this, methodName, "Register Asset Nav Model");
			navModelRegistry.registerNavModel(assetModel);
			logger.debug(this, methodName, "Start Polling Measurement Value Changes");
			// AssetModel is the Runnable that polls measurement value changes.
			assetUpdatePollingThread = new Thread(assetModel, "assetUpdatePollingThread");
			assetUpdatePollingThread.start();
		}
		logger.debug(this, methodName, "Servlet Initialized");
	}

	/**
	 * Code to be invoked when servlet is being stopped. Unregisters the asset model from the navigator model registry and
	 * stops the polling thread.
	 */
	public void destroy() {
		String methodName = "destroy";

		logger.debug(this, methodName, "Destory servlet");

		INavModelRegistry navModelRegistry = NavModelRegistry.getInstance();
		// "ASSET" is unregistered even when this servlet did not register it.
		navModelRegistry.unregisterNavModel("ASSET");

		if (assetModel != null) {
			// The model is told to stop before the interrupt, so a polling loop woken by the
			// interrupt finds the stop request.
			assetModel.stopReadingAsset();
		}
		logger.debug(this, methodName, "Stop Polling Measurement Value Changes");
		if (assetUpdatePollingThread != null && !assetUpdatePollingThread.isInterrupted()) {
			assetUpdatePollingThread.interrupt();
			try {
				// Shutdown blocks until the polling thread ends. If this thread is interrupted
				// while waiting, it stops waiting and continues.
				assetUpdatePollingThread.join();
			} catch (InterruptedException e) {
				// no need to handle this exception
			}
		}
		super.destroy();
		logger.debug(this, methodName, "Servlet Destroyed");
	}

}
