/*
 * Wraps an RDF graph as an HTTP entity in a requested RDF or JSON media type, forwarding the
 * content methods to an inner entity. The message and entity constructors call init, which checks
 * both media types against RDFEntity and JSONEntity and parses the incoming body into a Jena
 * Model. It then either reuses the parsing entity, when the input type matches the output type, or
 * builds a new entity from the model. The model constructor skips parsing and builds the output
 * entity directly. getModel returns the parsed or given model.
 */
package com.ibm.team.jfs.app.resource.entity;

import com.hp.hpl.jena.rdf.model.Model;
import com.ibm.team.jfs.app.http.HttpUnsupportedMediaTypeException;
import com.ibm.team.jfs.app.http.util.HttpParseUtil;
import com.ibm.team.jfs.app.http.util.MediaRange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.entity.AbstractHttpEntity;

public class RdfJsonEntity extends AbstractHttpEntity implements HttpEntity {
	
    /**
     * Entity that supplies the content; getContentType, getContent, getContentLength,
     * isRepeatable, isStreaming and writeTo all forward to it.
     */
    private HttpEntity outputentity;
    private Model model;
	/**
	 * Union of the RDF ranges followed by the JSON ranges, filled once when the class loads.
	 */
	public final static ArrayList<MediaRange> SUPPORTED_MEDIA_RANGES = new ArrayList<MediaRange>();
	static {
		SUPPORTED_MEDIA_RANGES.addAll(RDFEntity.SUPPORTED_MEDIA_RANGES);
		SUPPORTED_MEDIA_RANGES.addAll(JSONEntity.SUPPORTED_MEDIA_RANGES);
	}

    public RdfJsonEntity(HttpEntity entity, String outputContentType) throws IOException {
    	this(entity, null, outputContentType);
    }
    
    public RdfJsonEntity(HttpMessage message, String outputContentType) throws IOException {
    	this(message, null, outputContentType);
    }
    
    public RdfJsonEntity(HttpEntity entity, String baseUri, String outputContentType) throws IOException {
    	init(entity, baseUri, outputContentType);
    }
    
    /**
     * The entity is taken from an entity-enclosing request or from a response, then parsed through
     * init.
     */
    public RdfJsonEntity(HttpMessage message, String baseUri, String outputContentType) throws IOException {
    	if(message instanceof HttpEntityEnclosingRequest ) {
    		init(((HttpEntityEnclosingRequest)message).getEntity(), baseUri, outputContentType);
    	} else if(message instanceof HttpResponse) {
    		init(((HttpResponse)message).getEntity(), baseUri, outputContentType);
    	}
    }
    
    public RdfJsonEntity(Model model, String baseUri, String outputContentType, Map<String, Object> rdfWriterProperties) throws IOException {
    	if(model==null) {
    		throw new IllegalArgumentException("The model argument must not be null");
    	}
    	this.model = model;
        
        // Throws HttpUnsupportedMediaTypeException when neither RDFEntity nor JSONEntity accepts
        // the type. RDF is tested first, so a type that both accept yields an RDF entity.
        validateOutputContentType(outputContentType);
        
        if(RDFEntity.isValidContentType(outputContentType)) {
    		outputentity = RDFEntity.createRDFEntity(model, baseUri, outputContentType, rdfWriterProperties);
    	}
    	else if(JSONEntity.isValidContentType(outputContentType)) {
    		outputentity = JSONEntity.createJSONEntity(model);
    	}
    }
    
	@Override
	public Header getContentType() {
		return outputentity.getContentType();
	}

	@Override
	public InputStream getContent() throws IOException, IllegalStateException {
		return outputentity.getContent();
	}

	@Override
	public long getContentLength() {
		return outputentity.getContentLength();
	}

	@Override
	public boolean isRepeatable() {
		return outputentity.isRepeatable();
	}

	@Override
	public boolean isStreaming() {
		return outputentity.isStreaming();
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		outputentity.writeTo(outstream);
	}
	
	public Model getModel() {
		return model;
	}
	
	/**
	 * A type passes if either RDFEntity or JSONEntity accepts it; output types are held to the
	 * same rule.
	 */
	private void validateInputContentType(String contentType) throws HttpUnsupportedMediaTypeException {
		if(!RDFEntity.isValidContentType(contentType) && !JSONEntity.isValidContentType(contentType)) {
			throw new HttpUnsupportedMediaTypeException(contentType);
		}
	}
	
	private void validateOutputContentType(String contentType) throws HttpUnsupportedMediaTypeException {
		validateInputContentType(contentType);
	}
	
	private void init(HttpEntity entity, String baseUri, String outputContentType) throws IOException {
    	if(entity==null) {
    		throw new IllegalArgumentException("entity must not be null");
    	}
    	// The input entity must carry a Content-Type header, and its value chooses which parser
    	// reads the body.
    	String inputContentType = entity.getContentType().getValue();

        validateInputContentType(inputContentType);
        validateOutputContentType(outputContentType);
        
        // Set this entity content type to the output content type.
        // This is NOT the Content-Type header value of the enclosed entity!
        setContentType(outputContentType);
        
        boolean conversionNeeded = false;
        // When the types match, no conversion is done: for example, JSON in and JSON out returns
        // the JSONEntity used for parsing as the output.
        if(!HttpParseUtil.isMimeTypeMatchesContentType(inputContentType, outputContentType, null)) {
        	conversionNeeded = true;
        }
    	
    	if(RDFEntity.isValidContentType(inputContentType)) {
    		RDFEntity rdfe = new RDFEntity(entity);
    		// A null base URI is passed to the parser as an empty string, while a converted RDF
    		// output receives the null unchanged.
    		model = rdfe.getModel(baseUri!=null?baseUri:"");
    		// When the types differ, RDF input is output as an entity of the output type built
    		// from the parsed model.
    		outputentity = conversionNeeded ? (RDFEntity.isValidContentType(outputContentType) ? RDFEntity.createRDFEntity(model, baseUri, outputContentType) : JSONEntity.createJSONEntity(model)) : rdfe;
    	}
    	else if(JSONEntity.isValidContentType(inputContentType)) {
    		JSONEntity jse = new JSONEntity(entity);
    		model = jse.getModel();
    		// Same conversion rule as the RDF branch; the JSON parser takes no base URI.
    		outputentity = conversionNeeded ? (RDFEntity.isValidContentType(outputContentType) ? RDFEntity.createRDFEntity(model, baseUri, outputContentType) : JSONEntity.createJSONEntity(model)) : jse;
    	}
    	
    	// A null model from either parser ends construction with InputProcessingFailedException
    	// instead of leaving a half-built entity.
    	if(model==null) {
    		throw new InputProcessingFailedException("unable to create a model");
    	}
    }
	
}
