package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

//==========================
// WebService ObjectFactory.
// invoked by the JAXB framework.
//==========================

/**
 * 
 *        The object factory to create req/res and fault objects
 *       
 * 
 */
@XmlRegistry
public class ObjectFactory
{

  private final static QName _WriteFault_QNAME   = new QName(
      "http://rsmws.ibm.com/RSMWebService/", "write_fault");
  private final static QName _QueryFault_QNAME   = new QName(
      "http://rsmws.ibm.com/RSMWebService/", "query_fault");
  private final static QName _DeleteFault_QNAME  = new QName(
      "http://rsmws.ibm.com/RSMWebService/", "delete_fault");
  private final static QName _RetrieveFault_QNAME = new QName(
      "http://rsmws.ibm.com/RSMWebService/", "retrieve_fault");
  private final static QName _InsertFault_QNAME  = new QName(
      "http://rsmws.ibm.com/RSMWebService/", "insert_fault");
  private final static QName _UpdateFault_QNAME  = new QName(
      "http://rsmws.ibm.com/RSMWebService/", "update_fault");

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package:
   * com.ibm.rsmws.rsmwebservice
   * 
   */
  public ObjectFactory()
  {
  }

  /**
   * Create an instance of {@link RetrieveCurrentDataResponse }
   * 
   */
  public RetrieveCurrentDataResponse createRetrieveCurrentDataResponse()
  {
    // RSMWebService lists only this class in @XmlSeeAlso, so JAXB reaches the request and response
    // classes through these factory methods. A new message class needs a method here as well.
    return new RetrieveCurrentDataResponse();
  }

  /**
   * Create an instance of {@link DeleteResponse }
   * 
   */
  public DeleteResponse createDeleteResponse()
  {
    return new DeleteResponse();
  }

  /**
   * Create an instance of {@link RetrieveHistoricalResponse }
   * 
   */
  public RetrieveHistoricalResponse createRetrieveHistoricalResponse()
  {
    return new RetrieveHistoricalResponse();
  }

  /**
   * Create an instance of {@link RetrieveHistorical }
   * 
   */
  public RetrieveHistorical createRetrieveHistorical()
  {
    return new RetrieveHistorical();
  }

  /**
   * Create an instance of {@link Delete }
   * 
   */
  public Delete createDelete()
  {
    return new Delete();
  }

  /**
   * Create an instance of {@link RetrieveCurrentData }
   * 
   */
  public RetrieveCurrentData createRetrieveCurrentData()
  {
    return new RetrieveCurrentData();
  }

  /**
   * Create an instance of {@link RSMFault }
   * 
   */
  public RSMFault createRSMFault()
  {
    return new RSMFault();
  }

  /**
   * Create an instance of {@link WriteCurrentDataResponse }
   * 
   */
  public WriteCurrentDataResponse createWriteCurrentDataResponse()
  {
    return new WriteCurrentDataResponse();
  }

  /**
   * Create an instance of {@link Query }
   * 
   */
  public Query createQuery()
  {
    return new Query();
  }

  /**
   * Create an instance of {@link QueryResponse }
   * 
   */
  public QueryResponse createQueryResponse()
  {
    return new QueryResponse();
  }

  /**
   * Create an instance of {@link Insert }
   * 
   */
  public Insert createInsert()
  {
    return new Insert();
  }

  /**
   * Create an instance of {@link WriteHistoricalDataResponse }
   * 
   */
  public WriteHistoricalDataResponse createWriteHistoricalDataResponse()
  {
    return new WriteHistoricalDataResponse();
  }

  /**
   * Create an instance of {@link InsertResponse }
   * 
   */
  public InsertResponse createInsertResponse()
  {
    return new InsertResponse();
  }

  /**
   * Create an instance of {@link Update }
   * 
   */
  public Update createUpdate()
  {
    return new Update();
  }

  /**
   * Create an instance of {@link WriteHistoricalData }
   * 
   */
  public WriteHistoricalData createWriteHistoricalData()
  {
    return new WriteHistoricalData();
  }

  /**
   * Create an instance of {@link WriteCurrentData }
   * 
   */
  public WriteCurrentData createWriteCurrentData()
  {
    return new WriteCurrentData();
  }

  /**
   * Create an instance of {@link UpdateResponse }
   * 
   */
  public UpdateResponse createUpdateResponse()
  {
    return new UpdateResponse();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}
   * {@link RSMFault }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "write_fault")
  public JAXBElement<RSMFault> createWriteFault(RSMFault value)
  {
    // A null scope makes write_fault a global element rather than one local to a class. The value
    // is wrapped as given, without a copy or a null check.
    return new JAXBElement<RSMFault>(_WriteFault_QNAME, RSMFault.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}
   * {@link RSMFault }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "query_fault")
  public JAXBElement<RSMFault> createQueryFault(RSMFault value)
  {
    return new JAXBElement<RSMFault>(_QueryFault_QNAME, RSMFault.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}
   * {@link RSMFault }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "delete_fault")
  public JAXBElement<RSMFault> createDeleteFault(RSMFault value)
  {
    return new JAXBElement<RSMFault>(_DeleteFault_QNAME, RSMFault.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}
   * {@link RSMFault }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieve_fault")
  public JAXBElement<RSMFault> createRetrieveFault(RSMFault value)
  {
    // One retrieve_fault element serves both retrieve operations, and one write_fault serves both
    // write operations. So a change to either name affects two operations at once.
    return new JAXBElement<RSMFault>(_RetrieveFault_QNAME, RSMFault.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}
   * {@link RSMFault }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "insert_fault")
  public JAXBElement<RSMFault> createInsertFault(RSMFault value)
  {
    return new JAXBElement<RSMFault>(_InsertFault_QNAME, RSMFault.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}
   * {@link RSMFault }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "update_fault")
  public JAXBElement<RSMFault> createUpdateFault(RSMFault value)
  {
    return new JAXBElement<RSMFault>(_UpdateFault_QNAME, RSMFault.class, null,
        value);
  }

}
