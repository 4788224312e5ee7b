// Stand-in for the Landi print service SDK (not served by Maven): the service class the bind intent names.
package com.landi.print.service.originService;

public class IPrintOrignService {
}
