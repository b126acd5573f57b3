/*
 * Routes a component to the DataComponent subclass registered for its GUID, so each kind of
 * component gets its own property-filling logic. A static table, filled once at class load, maps
 * GUID strings to classes. populateAttributes looks up component.getGuid(), builds a fresh
 * instance through its public no-argument constructor, and passes it both property maps and the
 * component, which it modifies in place. Components whose GUID is not registered pass through
 * unchanged.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.interoperability.exception.DCTEMInteroperabilityException;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The nls suppression covers the GUID literals in the static table, none of which carry
 * $NON-NLS-1$ markers.
 */
@SuppressWarnings("nls")
public class DataComponentFactory {

    /**
     * The table is private and written only by the static initializer, so after class loading it
     * is only read. Lookups use exact, case-sensitive string equality on the GUID, and a repeated
     * key in a put would replace the earlier class.
     */
    private static Map<String, Class<?>> dataComponentMap = new HashMap<String, Class<?>>();
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(DataComponentFactory.class.getName());

    static {

        //ServerMgrJ2ee
        dataComponentMap.put("716871295BD80BADA2F139A5F9D95B6A", ServerMgrJ2ee.class);
        //ServerManagerLDAP
        dataComponentMap.put("30E3AC7AF5CA4F82EAE21C8073NNNNNN", ServerManagerLDAP.class);
        //ServerManagerHttps
        dataComponentMap.put("YB6AY4CKBY2HUQI75405XIQF5FDDDDDD", ServerManagerHttps.class);
        //ServerManagerJMX
        dataComponentMap.put("30E3AC7AF5CA4F82EAE21C8073PPPPPP", ServerManagerJMX.class);
        //ServerManagerConsoleLDAP
        dataComponentMap.put("30E3AC7AF5CA4F82EAE21C8073SSSSSS", ServerManagerConsoleLDAP.class);
        //SSLconfig
        dataComponentMap.put("YB6AY4CKBY2HUQI75405XIQF5FZ9SWR5", SSLconfig.class);
        //WebTierDotNet
        dataComponentMap.put("8C76C4DBB326EF5AF27D7698456BF3F0", WebTierDotNet.class);
        //ServerManagerDotNet
        dataComponentMap.put("4CA6B0E5660BA32F04A00D619C887CFB", ServerManagerDotNet.class);
        //HTTPServers
        dataComponentMap.put("2FA7DE8FF431C8AAD16AC5E58A8F98AF", HTTPServers.class);
        //TcData
        dataComponentMap.put("4500621E2BE24BF0DD6ABF31EBA01088", TcData.class);
        //Volume
        dataComponentMap.put("1F16971107DE44C0C7827F800EE4AEF8", Volume.class);
        //TcOracleEngine
        dataComponentMap.put("F4F7C0852B27D6E56B8C64BE77FFA14C", TcOracleEngine.class);
        //FSCServiceConnections
        dataComponentMap.put("E4BDA0B521CB10A49F0CE123C9F326F1", FSCServiceConnections.class);
        //FSCMasterSettings
        dataComponentMap.put("EBC3422F77C6BF18FE0E3A821EFE1134", FSCMasterSettings.class);
        //IIOPServers
        dataComponentMap.put("98BB5D37B60CA1D6818A87E53D6200C0", IIOPServers.class);
        //TranslatorComponent
        dataComponentMap.put("20E5BB0DBACCAC06FFFE406C68EA51AD", TranslatorComponent.class);
        //DispatcherComponent
        dataComponentMap.put("86CE23768423C7D69A6EE432CF0703C4", DispatcherComponent.class);
        //FlexClientComponent
        dataComponentMap.put("7221ECFBC9555CDF997FC3F575022761", FlexClientComponent.class);
        //TcMssqlEngineComponent
        dataComponentMap.put("ACBA2D3A74F748469BB9F592DA5A92DC", TcMssqlEngineComponent.class);
        //FSCService
        dataComponentMap.put("F2FCBCEC03DFF7F9D1E3A11EC9B64BD2", FSCService.class);
        //FSCServiceNonMasterSettings
        dataComponentMap.put("A060C7D87B235C9ED141185D337FC634", FSCServiceNonMasterSettings.class);
        //SecurityServices
        dataComponentMap.put("B110D637F90D0EBFC8AB38614AA1A913", SecurityServices.class);
        //AWClientJavaEE
        dataComponentMap.put("1678A34F0692E39C075F5AA5D1ADF373", AWClientJavaEE.class);
        //TCCSSmartCardAuth
        dataComponentMap.put("77BDBCBC104D8F7DC4EAF38E29ADC0F5",TCCSSmartCardAuth.class);
        //TCCSClientTransportMode
        dataComponentMap.put("18DVF0VKAUEEFBQ5JOI6U7M17PHXK5XA",TCCSClientTransportMode.class);
        //TcLocationDataComponent
        dataComponentMap.put("5E43305CB92871A786D61692B085F6CB",TcLocationDataComponent.class);
        //TcMssqlSystem
        dataComponentMap.put("B2C4977589B03FB5A23B32F922491255",TcMssqlSystem.class);
        //TcOracleSystem
        dataComponentMap.put("1EF0859AC04962CBFA41C4C8C84499A1",TcOracleSystem.class);
        //NxRcComponent
        dataComponentMap.put("3AC7295FE31CCFE6D8F8E37B0695D76A", NxRcComponent.class);
        //FoundationSettings
        dataComponentMap.put("LHBY67ZYMYHSKED26FHDNDHFJTZD84I7", FoundationSettings.class);
        //TcPostgresEngine
        dataComponentMap.put("8CW9I5SI0L8K23SN8P7IFM9AXJE1G14E",TcPostgresEngine.class);
        //TcPostgresSystem
        dataComponentMap.put("OI0PEV4IXH1YC8RAG9MMODXFLCWZM61K",TcPostgresSystem.class);
        //MicroserviceFramework
        dataComponentMap.put("KMCCTU9VJGNBYZ2PB94HFHQ6YUICEICG",MicroserviceFramework.class);

    }

    /**
     * calls the data component specific populateAttributes()
     *
     * @param dcProperties    map with properties from dc0_properties table
     * @param dcRefProperties - It contains the property names and values for the micro service.
     * @param component       the component whose properties are filled in
     * @throws DCTEMInteroperabilityException if the data component cannot be created or fails
     */
    public static void populateAttributes(final Map<String, String> dcProperties,
                                          final Map<String, String> dcRefProperties, final Component component) throws DCTEMInteroperabilityException {

        final String methodName = "populateAttributes()"; //$NON-NLS-1$
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);

        // Any GUID not in the table, including null, makes the call do nothing beyond logging. For
        // example, the GUID 1678A34F0692E39C075F5AA5D1ADF373 selects AWClientJavaEE.
        if (dataComponentMap.containsKey(component.getGuid())) {

            try {
                // getConstructor needs a public no-argument constructor; AWClientJavaEE declares
                // none, so it gets the implicit public one. A class without such a constructor
                // fails here with NoSuchMethodException, and a class that is not a DataComponent
                // fails the cast with ClassCastException; both are caught below.
                Constructor<?> ctor = dataComponentMap.get(component.getGuid()).getConstructor();
                // A new instance is built on every call, so no instance field carries state from
                // one component to the next.
                DataComponent dataComponent = (DataComponent) ctor.newInstance();
                dataComponent.populateAttributes(dcProperties, dcRefProperties, component);
            } catch (Exception e) {
                LOGGER.error(e.getMessage());
                throw new DCTEMInteroperabilityException(e);
            }
        }
        // Reached only when no exception escaped; on the failure path the throw skips this exit
        // log.
        LOGGER.exit(methodName, component);
    }

}
