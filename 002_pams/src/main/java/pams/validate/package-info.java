/**
 * Sets the default XML namespace for JAXB elements bound in this package.
 */
@XmlSchema(namespace = "http://NoneShallPass/")
package pams.validate;

import javax.xml.bind.annotation.XmlSchema;
