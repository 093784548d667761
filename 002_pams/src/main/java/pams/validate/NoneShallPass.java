/*
 * Declares a JAX-WS web-service endpoint with a single operation, validate, which sends a string
 * named input and returns a string. Requests and responses travel as the validate and
 * validateResponse elements of the service namespace, bound to Validate and ValidateResponse.
 * ObjectFactory is listed so JAXB loads those bindings.
 */
package pams.validate;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "NoneShallPass", targetNamespace = "http://NoneShallPass/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface NoneShallPass {


    /**
     * 
     * @param input
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "validate", targetNamespace = "http://NoneShallPass/", className = "pams.validate.Validate")
    @ResponseWrapper(localName = "validateResponse", targetNamespace = "http://NoneShallPass/", className = "pams.validate.ValidateResponse")
    @Action(input = "http://NoneShallPass/NoneShallPass/validateRequest", output = "http://NoneShallPass/NoneShallPass/validateResponse")
    public String validate(
        @WebParam(name = "input", targetNamespace = "")
        String input);

}
