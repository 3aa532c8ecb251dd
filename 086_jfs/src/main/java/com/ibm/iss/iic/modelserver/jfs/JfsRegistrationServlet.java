/*
 * Serves a fixed set of endpoints by wrapping each servlet request and response into HttpCore
 * objects (built with the parameters from createRequestParams), handing them to a service, then
 * copying the result back through HttpTransformUtil. POST on "/registration" looks up a properties
 * bean over JNDI and passes it, with the injected JDBC handler, to a new RegistrationService. GET
 * on "/scr", "/application-about" or "/rootservices" copies the matching classpath XML into the
 * servlet temp directory and lets BaseServiceContributionResourceService answer. Any other path
 * gets a 400 with a plain-text body. At startup, init uses the injected cache and JDBC handler to
 * set up a JfsServerConfig and has the timer manager run it every five seconds.
 */
package com.ibm.iss.iic.modelserver.jfs;

import com.ibm.frameworks.industrial.properties.IndFrwksPropertiesRemote;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;
import com.ibm.iss.iic.model.server.jfs.JfsServerConfig;
import com.ibm.team.jfs.app.RequestParams;
import com.ibm.team.jfs.app.http.internal.context.BasicHttpContextMap;
import com.ibm.team.jfs.app.http.internal.context.HttpContextMap;
import com.ibm.team.jfs.app.http.internal.params.BasicHttpParamsMap;
import com.ibm.team.jfs.app.http.internal.params.HttpParamsMap;
import com.ibm.team.jfs.app.servlet.util.BaseServiceContributionResourceService;
import com.ibm.team.jfs.internal.app.servlet.util.HttpTransformUtil;
import com.ibm.websphere.cache.DistributedObjectCache;

import commonj.timers.TimerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.naming.InitialContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class JfsRegistrationServlet extends HttpServlet
{
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Acme\n\n"
					+ "Acme Integrated Information Core PID 5724-Y59\n\n"
					+ "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n"
					+ "US Government Users Restricted Rights - Use, duplication or\n"
					+ "disclosure restricted by GSA ADP Schedule Contract with\n"
					+ "Acme Corp.\n\n";

	/**
	 * Serializable interface
	 */
	private static final long serialVersionUID = 1L;

	/** Currently "IIC Model Server Application */
	public static final String APP_NAME = "IIC Model Server Application";

	/** Currently "cdims". */
	public static final String APP_NS_PREFIX = "cdims";

	/** Currently "http://jazz.net/xmlns/prod/jazz/jfs/modelserver/1.0/" */
	public static final String APP_NS_URI = "http://jazz.net/xmlns/prod/jazz/jfs/modelserver/1.0/";

	/** Used as a return type. */
	public static final String CONTENT_TYPE_RDF_XML = "application/rdf+xml";

	/** The application search path parameter. */
	public static final String APP_SEARCH_PATH =
			"com.ibm.team.jfs.app.conf.searchPath";

	/**
	 * Shared by every error response from setError, so error bodies are labelled as UTF-8 plain
	 * text.
	 */
	private static final Header _plainTextMediaType =
			new BasicHeader(HTTP.CONTENT_TYPE, String.format("text/plain; charset=%s",
								HTTP.UTF_8));

	/**
	 * Injected by the container before init runs; it is passed into the ModelServerContext built
	 * there.
	 */
	@Resource
	private DistributedObjectCache iicPropertiesCache;

	/**
	 * Used only in init, to run the JfsServerConfig on a fixed schedule.
	 */
	@Resource
	private TimerManager timerManager;

	/**
	 * One handler serves both the context built in init and each RegistrationService created in
	 * doPost.
	 */
	@EJB
	private JDBCHandlerQueryAccess jdbcHandler;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest
	 * , javax.servlet.http.HttpServletResponse)
	 */

	protected void doPost(HttpServletRequest request,
		HttpServletResponse response) throws ServletException, IOException
	{

		// Any failure, including the JNDI lookup or an error from the delegated service, is
		// rethrown as a ServletException.
		try
		{
			// get request parameters
			HttpParams requestParams = createRequestParams();

			HttpRequest httpRequest =
					HttpTransformUtil.createHttpRequest(this, request,
						response, requestParams);
			// Starts as 200 OK; the delegated service or setError replaces the status line when
			// needed.
			HttpResponse httpResponse =
					new BasicHttpResponse(HttpVersion.HTTP_1_1,
						HttpServletResponse.SC_OK, "OK");

			String path = request.getPathInfo();
			// Exact match only, so a request with no extra path (getPathInfo returns null) goes to
			// the error branch, with "null" formatted into the message.
			if ("/registration".equals(path))
			{
				// Set up the registration service.
				InitialContext ctx = new InitialContext();
				// The lookup and the RegistrationService are repeated on every POST, so no service
				// state carries over between requests.
				IndFrwksPropertiesRemote iicProperties =
						(IndFrwksPropertiesRemote)ctx
							.lookup("java:comp/env/iic/ejb/IIFPropertiesHandlerFacade");
				RegistrationService registrationService =
						new RegistrationService(iicProperties, jdbcHandler);

				registrationService.doPost(httpRequest, httpResponse);

			}
			else
			{
				// could not find the requested path, report error
				setError(httpRequest, httpResponse,
					HttpServletResponse.SC_BAD_REQUEST, MessageFormat.format(
						"Unsupported action {0}", path));
			}

			// Runs for both branches, so the 400 set by setError reaches the client the same way a
			// normal answer does.
			HttpTransformUtil.updateServletResponse(httpRequest, httpResponse,
				response);

		}
		catch (Exception e)
		{
			throw new ServletException(e);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest
	 * , javax.servlet.http.HttpServletResponse)
	 */

	protected void doGet(HttpServletRequest request,
		HttpServletResponse response) throws ServletException, IOException
	{

		try
		{
			// get request parameters
			HttpParams requestParams = createRequestParams();

			HttpRequest httpRequest =
					HttpTransformUtil.createHttpRequest(this, request,
						response, requestParams);
			HttpResponse httpResponse =
					new BasicHttpResponse(HttpVersion.HTTP_1_1,
						HttpServletResponse.SC_OK, "OK");

			String path = request.getPathInfo();
			// The path doubles as a resource name: "/scr" reads
			// "com/ibm/iss/iic/modelserver/jfs/scr.xml" from the classpath and is written as
			// "scr.xml" in the temp directory.
			if ("/scr".equals(path) || "/application-about".equals(path)
					|| "/rootservices".equals(path))
			{

				// use the servlets temp work dir as its data area
				File appDataArea =
						(File)getServletContext().getAttribute(
							"javax.servlet.context.tempdir");

				// A missing resource yields null here, which reaches the client through the
				// ServletException thrown by the catch below.
				InputStream is =
						this.getClass()
							.getClassLoader()
							.getResourceAsStream(
								"com/ibm/iss/iic/modelserver/jfs" + path
										+ ".xml");

				// Writing, serving and deleting the file happen as one step under a class-wide
				// lock, because every request for the same path uses the same file name in the
				// shared temp directory.
				synchronized (JfsRegistrationServlet.class)
				{
				File file = new File(appDataArea, path + ".xml");

				FileOutputStream outputStream = new FileOutputStream(file);

				// Copies one byte at a time for as long as the stream reports bytes available.
				while (is.available() > 0)
				{
					outputStream.write(is.read());
				}
				outputStream.close();
				is.close();

				BaseServiceContributionResourceService baseServiceContributionResourceService =
						new BaseServiceContributionResourceService();
				// The file must already exist when this runs; it is removed as soon as the
				// response is built.
				baseServiceContributionResourceService.doGet(httpRequest,
					httpResponse);

				file.delete();

				file = null;
				}

			}

			else
			{
				// could not find the requested path, report error
				setError(httpRequest, httpResponse,
					HttpServletResponse.SC_BAD_REQUEST, MessageFormat.format(
						"Unsupported action {0}", path));
			}
			HttpTransformUtil.updateServletResponse(httpRequest, httpResponse,
				response);
		}
		catch (Exception e)
		{
			throw new ServletException(e);
		}

	}

	/**
	 * Builds the parameter set every HttpCore request needs: a static app context named
	 * "modelserver" with an empty init-parameter map, and a request path info of "modelserver".
	 * The same values are used for every request and method.
	 */
	private HttpParams createRequestParams() throws ModelAccessException
	{

		// create an HTTP params map for the request
		HttpParams requestParams = new BasicHttpParamsMap();

		// gather some things we need to create a simplified context
		// representation
		HttpContextMap defaultContext = new BasicHttpContextMap();

		HttpParamsMap defaultParams = new BasicHttpParamsMap();

		defaultParams.setParameter("com.ibm.team.jfs.servlet.context.name",
			"modelserver");

		Map<String, String> initParms = new HashMap<String, String>();

		defaultParams.setParameter(
			"com.ibm.team.jfs.servlet.context.init.parm.map", initParms);

		requestParams.setParameter(
			"com.ibm.team.jfs.app.static.context",
			HttpTransformUtil.createAppContext(this, defaultParams,
				defaultContext, null));

		requestParams.setParameter("com.ibm.team.jfs.request.path.info",
			"modelserver");

		return requestParams;
	}

	/**
	 * The message becomes both the reason phrase and the body, and the status line keeps the HTTP
	 * version taken from the request parameters.
	 */
	private void setError(HttpRequest request, HttpResponse response,
		int errorCode, String errorMsg) throws UnsupportedEncodingException
	{
		response.setStatusLine(RequestParams.getVersion(request.getParams()),
			errorCode, errorMsg);
		response.setEntity(new StringEntity(errorMsg));
		response.setHeader(_plainTextMediaType);
	}

	/**
	 * Runs once before any request, after the container has filled the injected fields. The first
	 * run of JfsServerConfig comes after 5000 ms, then one every 5000 ms. If a
	 * ModelAccessException is thrown, the trace is printed and the servlet still starts, with no
	 * timer scheduled.
	 */
	public void init()
	{
		try
		{

			ModelServerContext modelServerContext =
					new ModelServerContext(null, null, null, jdbcHandler,
						null, iicPropertiesCache, false);
			JfsServerConfig jfsServerConfig = new JfsServerConfig();
			jfsServerConfig.init(modelServerContext);
			timerManager.scheduleAtFixedRate(jfsServerConfig, 5000L, 5000L);
		}
		catch (ModelAccessException e)
		{
			e.printStackTrace();
		}
	}

}
