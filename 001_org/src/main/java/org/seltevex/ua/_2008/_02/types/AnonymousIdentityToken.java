/*
 * Subclasses UserIdentityToken without adding fields, so it carries only inherited data under its
 * own JAXB-mapped XML type name.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnonymousIdentityToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
public class AnonymousIdentityToken
    extends UserIdentityToken {


}
