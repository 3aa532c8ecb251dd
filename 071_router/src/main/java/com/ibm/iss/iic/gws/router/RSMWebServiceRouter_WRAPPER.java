package com.ibm.iss.iic.gws.router;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Servlet implementation class RSMWebServiceRouter_WRAPPER
 * 
 */
public class RSMWebServiceRouter_WRAPPER extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor.
	 */
	public RSMWebServiceRouter_WRAPPER() {
	}

	/**
	 * @param req
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse response)
			throws ServletException, IOException {
		// GET and POST are routed the same way.
		processRequest(req, response);
	}

	/**
	 * @param req
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse response)
			throws ServletException, IOException {
		processRequest(req, response);
	}

	/**
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void processRequest(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String newContextRoot = "/iic_gws_wrapper";

		String contextPath = request.getContextPath();
		System.out.println("contextPath= " + contextPath);

		String requestURI = request.getRequestURI();
		System.out.println("requestURI= " + requestURI);

		// Strips this application's context root and keeps the rest of the path. For example,
		// context "/gws" and URI "/gws/services/Echo" give "/services/Echo". The query string is
		// not part of the URI, but the forwarded request still carries it.
		String newURL = requestURI.substring(contextPath.length());
		System.out.println("newURL= " + newURL);

		// Requires the container to allow cross-context access; otherwise getContext returns null.
		ServletContext sc = this.getServletContext().getContext(newContextRoot);

		RequestDispatcher dispatcher = sc.getRequestDispatcher(newURL);

		// Pass on control to the IIC GWS web service
		dispatcher.forward(request, response);
	}
}
