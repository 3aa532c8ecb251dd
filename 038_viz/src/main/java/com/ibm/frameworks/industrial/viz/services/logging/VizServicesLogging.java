package com.ibm.frameworks.industrial.viz.services.logging;

/**
 * Utility class containing the set of keys to the resource bundle of logging
 * messages
 */
public class VizServicesLogging {
    /**
     * The copyright notice text
     */
    public static final String COPYRIGHT = "\n\n"                                                                        +
                                           "Licensed Materials - Property of Examplesoft\n\n"                            +
                                           "Examplesoft Integrated Information Core PID 5724-Y59IB\n\n"                  +
                                           "(C) Copyright Examplesoft Corp. 2011, All Rights Reserved\n\n"               +
                                           "US Government Users Restricted Rights - Use, duplication or\n"               + 
                                           "disclosure restricted by GSA ADP Schedule Contract with\n"                   +
                                           "Examplesoft Corp.\n\n";
                                           
                                           
    /**
     * The name of the resource bundle for logging
     */
    public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.viz.services.logging.log";
    
    /**
     * Info message for connection cache searching for work and equipment
     */
    public static final String INFO_WORK_EQUIPMENT_AND_RULES                  = "CDIVS0001I";
    
    /**
     * Info message when the connection cache search starts
     */
    public static final String INFO_CONN_CACHE_SEARCH_START                   = "CDIVS0002I";
    
    /**
     * Info message when the connection cache search ends
     */
    public static final String INFO_CONN_CACHE_SEARCH_END                     = "CDIVS0003I";
    
    /**
     * Info message when hte connection cache search is starting in the while 
     * loop
     */
    public static final String INFO_CONN_CACHE_SEARCH_START_WHILE             = "CDIVS0004I";
    
    /**
     * Severe message capturing when the connection cache fails to search
     */
    public static final String SEVERE_CONN_CACHE_SEARCH_ERROR                 = "CDIVS0005E";
    
    /**
     * Info message when removing local folders
     */
    public static final String INFO_REMOVE_LOCAL_FOLDERS_START                = "CDIVS0006I";

    /**
     * Severe message capturing fail to remove local folders
     */
    public static final String SEVERE_REMOVE_LOCAL_FOLDERS_ERROR              = "CDIVS0007E";
    
    /**
     * Info message when removing local folders is finished
     */
    public static final String INFO_REMOVE_LOCAL_FOLDERS_END                  = "CDIVS0008I";
    
    /**
     * Severe message captuing when we get uri for unknown node type
     */
    public static final String SEVERE_GET_UNKNOWN_NODE_ERROR                  = "CDIVS0009E";


    /**
     * Info message printing the payload at the start of APM-CA run
     */
    public static final String INFO_APMCA_RUN_START                           = "CDIVS0010I";
    
    /**
     * Info message printing at the start of getting the tree nodes
     */
    public static final String INFO_APMCA_GET_TREE_NODES_START                = "CDIVS0011I";
    
    /**
     * Info message printing at the start of the getting tree data
     */
    public static final String INFO_APMCA_GET_TREE_NODE_DATA_START            = "CDIVS0012I";
    
    /**
     * Info message printing at the end of the getting tree data
     */
    public static final String INFO_APMCA_GET_TREE_NODE_DATA_END              = "CDIVS0013I";
    
    /**
     * Info message printing at the start of the getting tree sub node
     */
    public static final String INFO_APMCA_GET_TREE_SUB_NODE_DATA_START        = "CDIVS0014I";
    
    /**
     * Info message printing at the end of the getting tree data
     */
    public static final String INFO_APMCA_GET_TREE_SUB_NODE_DATA_END          = "CDIVS0015I";
    
    /**
     * Info message printing at the end of the getting tree nodes
     */
    public static final String INFO_APMCA_GET_TREE_NODES_END                  = "CDIVS0016I";
    
    /**
     * Info message printing at the method which collects the data
     */
    public static final String INFO_APMCA_LIST_NODE_ELEMENT_INFO             = "CDIVS0017I";
    
    /**
     * Info message capturing when we get parent hierarchy
     */
    public static final String INFO_APMCA_GET_PARENT_HIERARCHY_START          = "CDIVS0018I";
    
    /**
     * Severe message capturing when APMCA gets parent hierarchy
     */
    public static final String SEVERE_APMCA_GET_PARENT_HIERARCHY_ERROR        = "CDIVS0019E";
    
    /**
     * Info message when we are done with getting parent hierarchy
     */
    public static final String INFO_APMCA_GET_PARENT_HIERARCHY_END            = "CDIVS0020I";
    
    /**
     * Info message when we are processing connection node manager modify event
     */
    public static final String INFO_CONNECTION_NODE_MANAGER_PROCESS_MODIFY_START = "CDIVS0021I";
    
    /**
     * Info message providing the piece of information for an URI
     */
    public static final String INFO_PROPOGATE_EVENT_URI                          = "CDIVS0022I";
    
    /**
     * Info message for when connection node for uri not in cache
     */
    public static final String INFO_CONNECTION_NODE_MANAGER_CONNECTION_NODE_NOT_IN_CACHE = "CDIVS0023I";
    
    /**
     * Info message for processing work equipment modify event
     */
    public static final String INFO_CONNECTION_NODE_MANAGER_PROCESS_MODIFY_WORK_EQUIPMENT_EVENT = "CDIVS0024I";
    
    /**
     * Warning messages for when uri is null
     */
    public static final String WARN_CONNECTION_NODE_MANAGER_NULL_URI = "CDIVS0025W";
    
    /**
     * Info message when we are processing connection node manager modify is 
     * done
     */
    public static final String INFO_CONNECTION_NODE_MANAGER_PROCESS_MODIFY_END = "CDIVS0026I";
    
    /**
     * Severe message capturing when connection node manager process modify 
     * fails
     */
    public static final String SEVERE_CONNECTION_NODE_MANAGER_ERROR = "CDIVS0027E";
    
    /**
     * Info message when we are processing connection point modify start
     */
    public static final String INFO_CPM_PROCESS_MODIFY_EVENT_START = "CDIVS0028I";
    
    /**
     * Info message when the provided connection point for the uri is in the 
     * cache
     */
    public static final String INFO_CPM_CONNECTION_POINT_IN_CACHE = "CDIVS0029I";
    
    /**
     * Info message when the provided connection point for the uri is not in 
     * the cache
     */
    public static final String INFO_CPM_CONNECTION_POINT_NOT_IN_CACHE = "CDIVS0030I";
    
    /**
     * Info message when we are processing connection point manager process 
     * modify for work equipment
     */
    public static final String INFO_CPM_PROCESS_MODIFY_WORK_EQUIPMENT = "CDIVS0031I";
    
    /**
     * Info message when the wew have null work equipment uri -not processed
     */
    public static final String INFO_CPM_WORK_EQUIPMENT_URI_IS_NULL = "CDIVS0032I";
    
    /**
     * Info message when we are done with processing connection point manager 
     * modify event
     */
    public static final String INFO_CPM_PROCESS_MODIFY_EVENT_END = "CDIVS0033I";
    
    /**
     * Severe message when we cannot process modify event for connection point
     * manager
     */
    public static final String SEVERE_CPM_PROCESS_MODIFY_EVENT_ERROR = "CDIVS0034E";
    
    /**
     * Warning message for when we get unexpected event type
     */
    public static final String WARN_INVALID_EVENT_TYPE               = "CDIVS0035W";
    
    /**
     * Severe message when cannot locate RSM Tree Definition
     */
    public static final String SEVERE_FIND_RSM_TREE_DEFINITION_ERROR = "CDIVS0036E";
    
    /**
     * Info message for when we are processing delete event for DEP
     */
    public static final String INFO_DEP_PROCESS_DELETE_EVENT_START   = "CDIVS0037I";
    
    /**
     * Info message for when we are done with processing delete event for DEP
     */
    public static final String INFO_DEP_PROCESS_DELETE_EVENT_END     = "CDIVS0038I";
    
    /**
     * Info message for when we are starting to process modify event for 
     * measuremnt manager
     */
    public static final String INFO_MEASUREMENT_MANAGER_PROCESS_MODIFY_EVENT_START = "CDIVS0039I";
    
    /**
     * Info message for when we are done with processing modify event for 
     * measuremnt manager
     */
    public static final String INFO_MEASUREMENT_MANAGER_PROCESS_MODIFY_EVENT_END = "CDIVS0040I";
    
    /**
     * Info message for when we are starting to process modify event for 
     * model visibility manager
     */
    public static final String INFO_MVM_PROCESS_MODIFY_EVENT_START = "CDIVS0041I";
    
    /**
     * Info message for when we are done with processing modify event for 
     * model visibility manager
     */
    public static final String INFO_MVM_PROCESS_MODIFY_EVENT_END = "CDIVS0042I";
    
    /**
     * Info message for when we are processing modify event for RSM Node Manager
     */
    public static final String INFO_NODE_MANAGER_PROCESS_MODIFY_EVENT_START = "CDIVS0043I";
    
    /**
     * Info message for when we retrieve parent's URI for a specific node
     */
    public static final String INFO_NODE_MANAGER_PARENT_URI                  = "CDIVS0044I";
    
    /**
     * Info message for error when processing RSM-NodeManager
     */
    public static final String INFO_NODE_MANAGER_ERROR                       = "CDIVS0045I";
    
    /**
     * Info message for when we are done with processing modify event for RSM Node Manager
     */
    public static final String INFO_NODE_MANAGER_PROCESS_MODIFY_EVENT_END = "CDIVS0046I";
    
    /**
     * Info message for when we are processing work equipment modify event
     */
    public static final String INFO_WEM_PROCESS_MODIFY_EVENT_START = "CDIVS0047I";
    
    /**
     * Info message for when we are done with work equipment modify event
     */
    public static final String INFO_WEM_PROCESS_MODIFY_EVENT_END = "CDIVS0048I";
    
    /**
     * Info message when we are processing process model change event
     */
    public static final String INFO_PROCESS_MODEL_CHANGE_EVENT_START = "CDIVS0049I";
    
    /**
     * Severe message capturing when using APM-CA
     */
    public static final String SEVERE_AGRTA_ERROR = "CDIVS0050E";
    
    /**
     * Warning message capturing the naming exception
     */
    public static final String WARN_NAMING_EXCEPTION = "CDIVS0051W";
    
    /**
     * Warning message when the tree result is null (WARNING)
     */
    public static final String WARN_TREE_RESULTS_ARE_NULL = "CDIVS0052W";
    
    /**
     * Info message when tree request starts
     */
    public static final String INFO_TREE_REQUEST_START = "CDIVS0053I";

    /**
     * Info message when tree request obtained root
     */
    public static final String INFO_TREE_REQUEST_GOT_ROOT = "CDIVS0054I";
    
    /**
     * Info message when tree request wants to update Work Attachment Nodes
     */
    public static final String INFO_TREE_REQUEST_HANDLE_WORK_ATTACHMENTS = "CDIVS0055I";
    
    /**
     * Info message when tree request wants to update measurements
     */
    public static final String INFO_TREE_REQUEST_HANDLE_MEASUREMENTS = "CDIVS0056I";
    
    /**
     * Info message printing when tree request for model server is done
     */
    public static final String INFO_TREE_REQUEST_END = "CDIVS0057I";
    
    /**
     * Warning message for tree exception; message + stacktrice
     */
    public static final String WARN_TREE_REQUEST_EXCEPTION = "CDIVS0058W";
    
    /**
     * Provided separator using string.format
     */
    public static final String SEPARATOR = "CDIVS0059I";
    
    /**
     * Info message capturing the type of the measurement properties
     */
    public static final String INFO_MEASUREMENT_PROPERTIES_TYPE = "CDIVS0060I";
    
    /**
     * Info message capturing the key type properties for the measuremenet
     */
    public static final String INFO_MEASUREMENT_PROEPRTIES_KEY   = "CDIVS0061I";
    
    /**
     * Warning message capturing the error when handling async get parent node
     */
    public static final String WARN_HANDLE_ASYNC_GET_PARENT_NODE_ERROR = "CDIVS0062W";
    
    /**
     * Info message when initialisation of the APM-CA has failed without 
     * exception; passed over information and stack trace
     */
    public static final String INFO_INIT_FAILED_WITHOUT_EXCEPTION      = "CDIVS0063I";
    
    /**
     * Info message printing out viz obj mapper request
     */
    public static final String INFO_VIZ_OBJ_MAPPER_REQUEST = "CDIVS0064I";
    
    /**
     * Info message printing out the fact that the user has no filter properties
     * in the principal when calling IICStudioAdmin
     */
    public static final String INFO_IICSTUDIOADMIN_HAS_NO_FILTER = "CDIVS0065I";
    
    /**
     * Info message printing out the principal for IICStudio Admin security 
     * filtering
     */
    public static final String INFO_PRINCIPAL = "CDIVS0066I";

    /**
     * Info message printing out the group for IICStudio Admin security 
     * filtering
     */
    public static final String INFO_GROUP = "CDIVS0067I";
    
    /**
     * Warning message about security exception; message and exception detauls
     */
    public static final String WARN_SECURITY_EXCEPTION    = "CDIVS0068W";
    
    /**
     * Info message at the start of VOHTrimTreeResult
     */
    public static final String INFO_VOH_TRIM_TREE_DATA_START                        = "CDIVS0069I";
    
    /**
     * Info message printing out the fact that VOHTrim is trimming with combined 
     * list
     */
    public static final String INFO_VOH_TRIM_TREE_DATA_TRIM_WITH_COMBINED_LIST     = "CDIVS0070I";
    
    /**
     * Info message at the end of VOHTrimResult
     */
    public static final String INFO_VOH_TRIM_TREE_DATA_END                          = "CDIVS0071I";
    
    /**
     * Info message when finding base node types of the spaces
     */
    public static final String INFO_FIND_INHERITED_EQUIPMENT_TYPES                  = "CDIVS0072I";
    
    /**
     * Info message when we found match for the areas when finding equipment
     * types
     */
    public static final String INFO_FIND_INHERITED_EQUIPMENT_TYPES_FOUND_AREA_MATCH = "CDIVS0073I";
    
    /**
     * Info message printing out set root to id
     */
    public static final String INFO_FIND_INHERITED_EQUIPMENT_TYPES_SET_ROOT_TO_ID   = "CDIVS0074I";
    
    /**
     * Info message printing at the start of trimming
     */
    public static final String INFO_TRIM_TREE_DATA                                  = "CDIVS0075I";
    
    /**
     * Info message printing for which ID do we lookout for parent root
     */
    public static final String INFO_LOOKING_FOR_PARENT_ROOT_FOR_ID                  = "CDIVS0076I";
    
    /**
     * Info message printing for when we have not foung ID in parent root
     */
    public static final String INFO_PARENT_ROOT_FOR_ID_NOT_FOUND                    = "CDIVS0077I";
    
    /**
     * Info message printing at the start of prune equipment
     */
    public static final String INFO_PRUNE_EQUIPMENT                                 = "CDIVS0078I";
    
    /**
     * Info message printing the trim tree data node
     */
    public static final String INFO_TRIM_TREE_DATA_NODE                             = "CDIVS0079I";
    
    /**
     * Info message printing the match for trim tree data
     */
    public static final String INFO_TRIM_TREE_DATA_MATCH                            = "CDIVS0080I";
    
    /**
     * Info message printing on trim tree data to prune everything
     */
    public static final String INFO_TRIM_TREE_DATA_PRUNE                            = "CDIVS0081I";
    
    /**
     * Warning message printing when we are trimming empty branches
     */
    public static final String WARN_TRIMMING_EMPTY_BRANCHES                         = "CDIVS0082W";
    
    /**
     * Info message printing start of the prune equipment
     */
    public static final String INFO_PRUNE_EQUIPMENT_START                           = "CDIVS0083I";
    
    /**
     * Info message printing the equipmrent
     */
    public static final String INFO_EQUIPMENT                                       = "CDIVS0084I";
    
    /**
     * Info message printing the name of the equipment
     */
    public static final String INFO_EQUIPMENT_NAME                                  = "CDIVS0085I";
    
    /**
     * Info message printing when we found a match in pruning equipment
     */
    public static final String INFO_PRUNING_FOUND_MATCH                             = "CDIVS0086I";
    
    /**
     * Info message printing when we are pruning equipment
     */
    public static final String INFO_PRUNING_EQUIPMENT                               = "CDIVS0087I";

    /**
     * Info message printing when we are done with pruning equipment
     */
    public static final String INFO_PRUNE_EQUIPMENT_END                             = "CDIVS0088I";

    /**
     * Info message capturing base DN
     */
    public static final String INFO_BASE_DN                     = "CDIVS0089I";
    
    /**
     * Info message printing the query string at LDAP lookup
     */
    public static final String INFO_QUERY_STRING                = "CDIVS0090I";
    
    /**
     * Info message printing at the begining of the results of fetch groups
     */
    public static final String INFO_FETCH_GROUPS_RESULTS        = "CDIVS0091I";
    
    /**
     * Info message printing when we are going to add element to groups
     */
    public static final String INFO_FETCH_GROUPS_ADD            = "CDIVS0092I";
    
    /**
     * Info message printed when we are done with adding elements to groups
     */
    public static final String INFO_FETCH_GROUPS_ADD_DONE       = "CDIVS0093I";
    
    /**
     * Warning message when lookup for members failed
     */
    public static final String WARN_LOOKUP_FAILED               = "CDIVS0094W";
    
    /**
     * Info message printing the groups we return
     */
    public static final String INFO_FETCH_GROUPS_RETURN         = "CDIVS0095I";
    
    /**
     * Info string to say groups
     */
    public static final String INFO_GROUPS                      = "CDIVS0096I";
    
    /**
     * String to be used as placeholder
     */
    public static final String PLACEHODER                       = "CDIVS0097I";
    
    /**
     * No string
     */
    public static final String NONE                             = "CDIVS0098I";
    
    /**
     * Comma string
     */
    public static final String COMMA                             = "CDIVS0099I";

    //Message keys and error codes to display
    public static final String FINEST_GET_CLASS_RULES                                   = "CDIVS0100T";
    /**
     * Each value is the prefix CDIVS, a four-digit zero-padded number and one level letter:
     * "CDIVS0101E" is number 0101 with letter E. The bundle named by RESOURCE_BUNDLE is searched
     * for the whole string, not the constant name. Renaming a constant leaves lookups unchanged,
     * but changing a string needs the same change in the bundle. "CDIVS101E" without the padding
     * would be a different key.
     */
    public static final String SEVERE_NO_CLASS_RULES                                    = "CDIVS0101E";
    /**
     * Every number from 0100 to 0323 is already used in this class. A new key added to any group
     * here has to take 0324 or later, so its number will not sit next to the keys it belongs with.
     */
    public static final String SEVERE_BAD_CONFIGURATION_CLASS_NAME                      = "CDIVS0102E";
    /**
     * FINE keys end in T, like the FINEST key above. The letter alone does not separate the two
     * levels; only the constant name shows which level is meant.
     */
    public static final String FINE_GET_ASSOCIATION_PROPERTIES                          = "CDIVS0103T";
    public static final String SEVERE_BAD_CONFIGURATION_ASSOCOCIATION                   = "CDIVS0104E";
    public static final String SEVERE_BAD_CONFIGURATION_ASSOCIATION_HAS_NO_TARGET       = "CDIVS0105W";
    public static final String SEVERE_BAD_CONFIGURATION_ASSOCIATION_HAS_NO_RULES        = "CDIVS0106E";
    public static final String SEVERE_BAD_CONFIGURATION_ASSOCIATION_WITH_TARGET_HAS_NO_RULES = "CDIVS0107E";
    /**
     * Keys 0108 to 0116 cover configuration reading. 0110 and 0111 are the start and end pair for
     * reading from the WAR, and 0109 is the E-level key between them.
     */
    public static final String INFO_READING_CONFIG                                      = "CDIVS0108I";
    public static final String SEVERE_READING_CONFIG_ERROR                              = "CDIVS0109E";
    public static final String INFO_READING_CONFIG_FROM_WAR                             = "CDIVS0110I";
    public static final String INFO_READING_CONFIG_FROM_WAR_DONE                        = "CDIVS0111I";
    public static final String FINE_GOT_CONFIG_COUNT                                    = "CDIVS0112T";
    public static final String FINE_GOT_ITEM_COUNT                                      = "CDIVS0113T";
    public static final String FINE_CONFIG_HAS                                          = "CDIVS0114T";
    /**
     * WARN keys in this block end in W. This one, 0115, follows the FINE key 0114 so the two keys
     * for the same config check have neighbouring numbers.
     */
    public static final String WARN_CONFIG_DOES_NOT_HAVE                                = "CDIVS0115W";
    public static final String INFO_CONFIG_READ                                         = "CDIVS0116I";
    public static final String FINE_GOT_FOLDER_RULE_ITEM_COUNT                          = "CDIVS0117T";
    public static final String WARN_FOLDER_HAS_NO_MEMBER_WITH_TYPE                      = "CDIVS0118W";
    public static final String FINE_GOT_CLASS_RULE_ITEM_COUNT                           = "CDIVS0119T";
    /**
     * INFO keys end in I. 0120 uses a lower level than the WARN keys 0136 and 0151, which have
     * similar names.
     */
    public static final String INFO_IGNORING_ELEMENT_WITH_NO_NAME                       = "CDIVS0120I";
    public static final String FINE_TYPE                                                = "CDIVS0121T";
    public static final String FINE_GOT_ASSOCIATION                                     = "CDIVS0122T";
    public static final String FINE_GOT_INVERSE_ASSOCIATION                             = "CDIVS0123T";
    public static final String FINE_GOT_PROPERTIES                                      = "CDIVS0124T";
    public static final String WARN_EMPTY_PROPERTY_LIST_FOR_TYPE                        = "CDIVS0125W";
    public static final String FINE_SAVE_CLASS                                          = "CDIVS0126T";
    /**
     * The trailing space after the semicolon has no effect on the value.
     */
    public static final String FINE_GOT_ASSOCIATION_RULE_COUNT                          = "CDIVS0127T"; 
    public static final String FINE_GOT_ASSOCIATION_COUNT                               = "CDIVS0128T";
    public static final String WARN_IGNORED_INVALID_ASSOCIATION_CLASS                   = "CDIVS0129W";
    public static final String WARN_IGNORED_ASSOCIATION_WITH_NO_TO_CLASS                =  "CDIVS0130W";    
    public static final String FINE_WORK_EQUIPMENT_RULES                                = "CDIVS0131T";
    public static final String FINEST_GOR_TREE_ROOT                                     = "CDIVS0132T";
    public static final String FINE_TREE_ROOT                                           = "CDIVS0133T";
    public static final String FINE_GOT_EQUIPMENT_RULE_COUNT                            = "CDIVS0134T";
    public static final String FINE_GOT_EQUIPMENT_ITEM_COUNT                            = "CDIVS0135T";
    public static final String WARN_IGNORING_EQUIPMENT_WITH_NO_NAME                     = "CDIVS0136W";
    /**
     * Keys 0137 to 0140 form one group. Two are T, 0139 is W and 0140 is I, so the levels change
     * within the group.
     */
    public static final String FINE_GOT_OBFUSCATION_COUNT                               = "CDIVS0137T";
    public static final String FINE_GOT_OBFUSCATION                                     = "CDIVS0138T";
    public static final String WARN_OBFUSCATION_DOESN_NOT_HAVE_BOTH_LABELS              = "CDIVS0139W";
    public static final String INFO_OBFUSCATION_RULE                                    = "CDIVS0140I";
    /**
     * Keys 0141 to 0144 cover mock data: no action, reading, writing and an unexpected action.
     * Only 0144 is at W level.
     */
    public static final String INFO_MOCK_DATA_NO_ATCION                                 = "CDIVS0141I";
    public static final String INFO_READING_MOCK_DATA                                   = "CDIVS0142I";
    public static final String INFO_WRITING_MOCK_DATA                                   = "CDIVS0143I";
    public static final String WARN_UNEXPECTED_MOCK_DATA_ACTION                         = "CDIVS0144W";
    public static final String FINE_GOT_TYPE_ITEM_COUNT                                 = "CDIVS0145T";        
    public static final String FINE_GOT_URL                                             = "CDIVS0146T";
    public static final String FINE_GOT_WORKERS_COUNT                                   = "CDIVS0147T";        
    public static final String INFO_GOT_PANDID_WORKER                                   = "CDIVS0148I";
    public static final String INFO_GOT_RSM_WORKER                                      = "CDIVS0149I";
    public static final String FINE_ITEM                                                = "CDIVS0150T";
    public static final String WARN_IGNORING_TYPE_WITH_NO_NAME                          = "CDIVS0151W";
    public static final String FINE_GOT_2_ITEMS                                         = "CDIVS0152T";
    public static final String WARN_IGNORED_ASSOCIATION_WITH_NO_NAME                    = "CDIVS0153W";
    public static final String FINE_TARGET_CLASS_AND_ASSOCIATION                        = "CDIVS0154T";
    /**
     * FINEST keys such as 0155, 0157 and 0158 also end in T. They share the letter with FINE keys.
     */
    public static final String FINEST_ELEMENT_IS_SIGNIFICANT                            = "CDIVS0155T";
    public static final String WARN_UNEXPECTED_EQUIPMENT_TYPE                           = "CDIVS0156W";
    public static final String FINEST_NODE_NAME_MAP                                     = "CDIVS0157T";
    public static final String FINEST_NODE_NAME_MAP_LENGTH                              = "CDIVS0158T";
    public static final String FINE_HAVE_ELEMENTS_ADDED                                 = "CDIVS0159T";
    public static final String FINE_WIDGET_TYPE                                         = "CDIVS0160T";
    public static final String SEVERE_PROCESS_MODEL_CHANE_EVENT_ERROR                   = "CDIVS0161E";
    public static final String FINE_PROCESS_MODEL_CHANE_EVENT_RSM_TYPE                  = "CDIVS0162T";
    public static final String FINE_PROCESS_MODEL_CHANGE_EVENT_DATA_TYPE                = "CDIVS0163T";
    public static final String SEVERE_INVALID_NODE_TYPE                                 = "CDIVS0164E";
    /**
     * Keys 0165 to 0170 trace firing a model change event. 0165 marks the start and the T key 0170
     * the end. 0166 to 0168 each cover one event kind that is not processed, and 0169 is the E key
     * for an event type outside those.
     */
    public static final String FINE_FIRE_MODEL_CHANGE_EVENT_START                       = "CDIVS0165T";
    public static final String FINE_CREATED_EVENT_NOT_PROCESSED                         = "CDIVS0166T";
    public static final String FINE_CLOSED_EVENT_NOT_PROCESSED                          = "CDIVS0167T";
    public static final String FINE_CANCELLED_EVENT_NOT_PROCESSED                       = "CDIVS0168T";
    public static final String SEVERE_INVALID_EVENT_TYPE                                = "CDIVS0169E";
    public static final String FINE_FIRE_MODEL_CHANGE_EVENT_END                         = "CDIVS0170T";
    public static final String SEVERE_UNKNOWN_ERROR                                     = "CDIVS0170E";
    /**
     * Keys 0171 to 0190 all end in T and cover chains, paths and traversal. A change to one of
     * these messages only shows when FINE-level output is on.
     */
    public static final String FINE_ADD_TO_CHAIN                                        = "CDIVS0171T";
    public static final String FINE_FROM_TO_PATH                                        = "CDIVS0172T";
    public static final String FINE_GET_PATH_FROM_TO                                    = "CDIVS0173T";
    public static final String FINE_PATH                                                = "CDIVS0174T";
    public static final String FINE_NO_PATH                                             = "CDIVS0175T";
    public static final String FINE_PATH_LIST                                           = "CDIVS0176T";
    public static final String FINE_FREE_PATH                                           = "CDIVS0177T";
    public static final String FINE_SAVE_TYPE                                           = "CDIVS0178T";
    public static final String FINE_TRAVERSE_FROM_THROUGH                               = "CDIVS0179T";
    public static final String FINE_FIND_CONNECTIONS                                    = "CDIVS0180T";
    public static final String FINE_CONNECTABLE_CLASSES                                 = "CDIVS0181T";
    public static final String FINE_NOT_CONNECTABLE_CLASSES                             = "CDIVS0182T";
    public static final String FINE_NO_CONNECTIONS_POSSIBLE                             = "CDIVS0183T";
    public static final String FINE_LIST_FROM_HAS                                       = "CDIVS0184T";
    public static final String FINE_IGNORE_REVERSE_PATH                                 = "CDIVS0185T";
    public static final String FINE_CYCLE_DETECTED_IGNORE                               = "CDIVS0186T";
    public static final String FINE_NAVIGATE_FROM                                       = "CDIVS0187T";
    public static final String FINE_REACHED_CHAIN_END                                   = "CDIVS0188T";
    public static final String FINE_SAVING_LIST_LENGHT                                  = "CDIVS0189T";
    public static final String FINE_TRAVERSE_ASSOCIATION                                = "CDIVS0190T";
    public static final String FINEST_PROPERTY                                          = "CDIVS0191T";
    public static final String FINE_CONNECTED_COUNT                                     = "CDIVS0192T";
    public static final String FINE_HAS_MORE                                            = "CDIVS0193T";
    public static final String FINE_CONNECTED_TO                                        = "CDIVS0194T";
    public static final String FINE_NODE_NOT_FOUND_FETCHING                             = "CDIVS0195T";
    public static final String FINE_GOT_INFOR_FOR                                       = "CDIVS0196T";
    public static final String SEVERE_ERROR_GETTING_NODE_INFO                           = "CDIVS0197E";
    public static final String INFO_GOT_NODE_INFO                                       = "CDIVS0198I";
    public static final String FINE_NO_RECORD_FOUND                                     = "CDIVS0199T";
    public static final String FINE_ID_NOT_RECOGNISED                                   = "CDIVS0200T";
    public static final String FINEST_EQUALS                                            = "CDIVS0201T";
    /**
     * 0202 and 0203 are W keys with the same name stem. 0203 adds USING_FAKE_DATA to the name, so
     * the two keys are separate bundle entries.
     */
    public static final String WARN_UNKNOWN_ENTITY_TYPE_FOR_EQUIPMENT                   = "CDIVS0202W";
    public static final String WARN_UNKNOWN_ENTITY_TYPE_FOR_EQUIPMENT_USING_FAKE_DATA   = "CDIVS0203W";
    public static final String INFO_CACHE_LOADED                                        = "CDIVS0204I";
    public static final String FINE_CACHE_SIZE                                          = "CDIVS0205T";
    public static final String INFO_CACHE_LOAD_EXCEPTION                                = "CDIVS0206I";
    public static final String INFO_NEW_CACHE_CREATED                                   = "CDIVS0207I";
    public static final String FINE_CACHE_SAVED                                         = "CDIVS0208T";
    public static final String FINE_ADD_TO_RSM_CACHE                                    = "CDIVS0209T";
    public static final String FINE_GET_TREE_NODES                                      = "CDIVS0210T";
    public static final String FINE_SET_TREE_NODES                                      = "CDIVS0211T";
    /**
     * From 0212 on, most keys with a SEVERE prefix end in E. The letter, not the constant prefix,
     * is what appears in the key text.
     */
    public static final String SEVERE_NAME_EXCEPTION_GETTING_WORK_MANAGER               = "CDIVS0212E";
    public static final String SEVERE_ADD_CHILDREN_TO_ETERPRISE_ERROR                   = "CDIVS0213W";
    public static final String SEVRE_HANDLE_GET_RSM_TREE_ERROR                          = "CDIVS0214E";
    public static final String SEVERE_GET_NODE_REQUEST_ERROR                            = "CDIVS0215E";
    public static final String SEVERE_HANDLE_WORK_ATTACHEMENTS_ERROR                    = "CDIVS0216E";
    public static final String SEVERE_HANDLE_MEASUREMENTS                               = "CDIVS0217E";
    public static final String SEVERE_FAILED_TO_GETVIZ_WORKER                           = "CDIVS0218T";
    public static final String FINE_GET_ROOT_NODES                                      = "CDIVS0219T";
    public static final String FINEST_RETURN_OBJ                                        = "CDIVS0220T";
    /**
     * 0221 to 0224 are E keys for failures writing JSON and reading or creating configuration
     * parts.
     */
    public static final String SEVERE_JSON_WRITE_FAILED                                 = "CDIVS0221E";
    public static final String SEVERE_FAILED_TO_READ_VIZ_CONFIG                         = "CDIVS0222E";
    public static final String SEVERE_FAILED_TO_READ_RSM_CONFIG                         = "CDIVS0223E";
    public static final String SEVERE_FAILED_TO_CREATE_RSM_EVENTS_MANAGer               = "CDIVS0224E"; 
    /**
     * This name has no level prefix. The E letter in "CDIVS0225E" is the only place its level
     * shows.
     */
    public static final String SERVLET_INIT_FAILED                                      = "CDIVS0225E";
    public static final String SEVERE_VIZ_OBJ_MAPPER_ERROR                              = "CDIVS0226E";
    public static final String FINE_GET_VIZ_WORKER                                      = "CDIVS0227T";
    /**
     * Keys 0228 to 0231 are E keys for loading a worker class, its constructor and its instance.
     * They sit between T keys 0227 and 0232.
     */
    public static final String SEVERE_NO_VIZ_WORKER_CLASS_NAME                          = "CDIVS0228E";
    public static final String SEVERE_CANNOT_LOAD                                       = "CDIVS0229E";
    public static final String SEVERE_CANNOT_LAOD_CONSTRUCTOR                           = "CDIVS0230E";
    public static final String SEVERE_CANNOT_COSNTRUCT_WORKER                           = "CDIVS0231E";
    public static final String FINE_WORKER_DETAILS                                      = "CDIVS0232T";
    /**
     * 0233 and 0234 are a start and finish pair for expansion, both at T level.
     */
    public static final String FINE_EXPAND                                              = "CDIVS0233T";
    public static final String FINE_FINISHED_EXPAND                                     = "CDIVS0234T";
    public static final String FINE_GET_COMMON_ENTERPRISE_PATH                          = "CDIVS0235T";
    public static final String FINE_GET_CLASS_NAMES_FROM_URI                            = "CDIVS0236T";
    public static final String FINE_NODE_TYPE                                           = "CDIVS0237T";
    public static final String FINE_ASSOCIATIONS_FOR_TYPE                               = "CDIVS0238T";
    public static final String SEVERE_CANNOT_NAVIGATE_ASSOCIATION                       = "CDIVS0239E";
    public static final String FINE_NODE_TYPE_ASSOCIATION                               = "CDIVS0240T";
    public static final String FINE_LOCAL_ASSOCIATION                                   = "CDIVS0241T";
    public static final String FINE_GDA_ASSOCIATION                                     = "CDIVS0242T";
    /**
     * 0243 and 0244 are the empty and non-empty outcomes for association results, with
     * neighbouring numbers.
     */
    public static final String FINE_NO_RESULTS_FOR_ASSOCIATION                          = "CDIVS0243T";
    public static final String FINE_GOT_ASSOCIATION_RESULTS                             = "CDIVS0244T";
    public static final String FINE_RETRIEVED_PAYLOAD                                   = "CDIVS0245T";
    public static final String SEVERE_INVALID_ASSOCIATION_REQUEST                       = "CDIVS0246E";
    /**
     * 0247 and 0248 are the cached and not-cached outcomes for an expansion.
     */
    public static final String FINE_GOT_CACHE_EXPANSION                                 = "CDIVS0247T";
    public static final String FINE_NO_CACHED_EXPANSION                                 = "CDIVS0248T";
    public static final String FINE_RETURN_ELEMENS                                      = "CDIVS0249T";
    public static final String SEVERE_FAILED_TO_CREATE_FOLDER                           = "CDIVS0250E";
    /**
     * Keys 0251 to 0257 cover measurements. 0252 is the only E key among them, and 0254 and 0255
     * are the cached and not-cached outcomes.
     */
    public static final String FINE_GET_MEASURMENTS                                     = "CDIVS0251T";
    public static final String SEVERE_GET_MEASUREMENTS_ERROR                            = "CDIVS0252E";
    public static final String FINE_GET_MEASUREMENTS_FOR_ONE_NODE                       = "CDIVS0253T";
    public static final String FINE_USING_CACHED_MEASUREMENTS                           = "CDIVS0254T";
    public static final String FINE_NO_CACHED_MEASUREMENTS                              = "CDIVS0255T";
    public static final String FINE_GOT_MEASUREMENTS                                    = "CDIVS0256T";
    public static final String FINE_RETURNING_MEASUREMENTS                              = "CDIVS0257T";
    public static final String FINE_GOT_VALUE                                           = "CDIVS0258T";
    public static final String SEVERE_RSM_EXCEPTION                                     = "CDIVS0259E";
    public static final String FINE_GET_TREE_NODES_RETURNS                              = "CDIVS0260T";
    /**
     * 0261 and 0263 are the no-cached-root and cached-root outcomes, split by 0262.
     */
    public static final String FINE_NO_CACHED_ROOT                                      = "CDIVS0261T";
    public static final String FINE_GOT_RSM_ACCESS                                      = "CDIVS0262T";
    public static final String FINE_USE_CAHCED_ROOT                                     = "CDIVS0263T";
    public static final String FINE_UNEXPECTED_EMPTY_RESULT                             = "CDIVS0264T";
    public static final String FINE_URI_ITERATION                                       = "CDIVS0265T";
    public static final String FINE_TREE_ICON                                           = "CDIVS0266T";
    public static final String FINE_SET_DRAG_TO_CANVAS                                  = "CDIVS0267T";
    public static final String FINE_IS_LEAF                                             = "CDIVS0268T";
    public static final String FINE_CACHE_ELEMENT                                       = "CDIVS0269T";
    /**
     * 0270 is the only W key between 0264 and 0272.
     */
    public static final String WARN_WORKING_OFFLINE                                     = "CDIVS0270W";
    public static final String FINE_CREATING_REFERENCE                                  = "CDIVS0271T";
    public static final String FINE_SAVED_DOCUMENT_REFERENCE                            = "CDIVS0272T";
    public static final String WARN_DOCUMENT_REFERENCE_WAS_NOT_CREATED                  = "CDIVS0273W";
    public static final String FINE_TREE_NODE                                           = "CDIVS0274T";
    public static final String FINE_GOT_NODE                                            = "CDIVS0275T";
    /**
     * 0276 is an E key inside a run of T and W keys about tree nodes and connections.
     */
    public static final String SEVERE_FAILED_TO_RETRIEVE_CONNECTIONS                    = "CDIVS0276E";
    public static final String FINE_TREE_ID                                             = "CDIVS0277T";
    public static final String WARN_NODE_NOT_FOUND_IN_EXPECTED_PARENT                   = "CDIVS0278W";
    public static final String FINEST_SUCCESS_LENGTH                                    = "CDIVS0279T";
    public static final String FINEST_EQUIPMENT_CONNECTION_ERROR                        = "CDIVS0280T";
    /**
     * 0281 and 0282 are the cached and not-cached outcomes for a connection.
     */
    public static final String FINE_USING_CACHED_CONNECTION                             = "CDIVS0281T";
    public static final String FINE_NO_CACHED_CONNECTION                                = "CDIVS0282T";
    public static final String FINE_START_CONNECTION_AT                                 = "CDIVS0283T";    
    /**
     * This is the last key of the undocumented block. The documented keys below go on from 0285,
     * so these numbers are continuous.
     */
    public static final String FINE_URI_FOR_CLASS                                       = "CDIVS0284T";
    
    /**
     * Info message when initiating VizServicesStatusServlet
     */
    public static final String INFO_INITIALISING_STATUS_SERVLET                         = "CDIVS0285I";
    
    /**
     * Info message printing at the end of VizServicesStatusServlet init
     */
    public static final String INFO_STATUS_SERVLET_INITIALISED                          = "CDIVS0286I";
    
    /**
     * Info message printing that we check VizServices Status
     */
    public static final String INFO_CHECKING_VIZ_SERVICES_STATUS                        = "CDIVS0287I";
    
    /**
     * Info message when VizServices are working fine
     */
    public static final String INFO_VIZ_SERVICES_STATUS_GOOD                            = "CDIVS0288I";
    
    /**
     * Warning message when VizServices are not operating in a proper state
     */
    public static final String WARN_VIZ_SERVICES_STATUS_BAD                             = "CDIVS0289E";
    
    /**
     * Info message printed when we receive KPI Instance Change event
     */
    public static final String INFO_RECEIVED_KPI_CHANGE_EVENT                           = "CDIVS0290I";
    
    /**
     * Info message printing the flushing KPI instance cache for a given URI
     */
    public static final String INFO_FLUSH_KPI_CACHE_FOR_INSTANCE                        = "CDIVS0291I";
    
    /**
     * Info message indicating that this server is using its own local cache to
     * purge KPI instances for a given URI
     */
    public static final String INFO_USING_LOCAL_CACHE_TO_PURGE_KPI_INSTANCE             = "CDIVS0292I";
    
    /**
     * Info message indicating that this server is using the distributed cache
     * to purge KPI instances for a given URI
     */
    public static final String INFO_USING_DISTRIBUTED_CACHE_TO_PURGE_KPI_INSTANCE       = "CDIVS0293I";
    
    /**
     * Info message indicating the number of KPI instances processed for a given
     * URI
     */
    public static final String INFO_PROCESSED_CACHED_KPI_INSTANCES_FOR_URI              = "CDIVS0294I";
    
    /**
     * Info message indicating that the KPI cache is searching for KPI Instances
     * for a given URI
     */
    public static final String INFO_SEARCHING_FOR_KPIS_FOR_INSTANCE                     = "CDIVS0295I";
    
    /**
     * Info message indicating that the KPI cache has found a KPI instance for
     * the given URI
     */
    public static final String INFO_FOUND_KPI_INSTANCE                                  = "CDIVS0296I";
    
    /**
     * Info message indicating that no KPI Instances have been found in the KPI
     * cache for a given URI
     */
    public static final String INFO_NO_KPI_FOUND_IN_CACHE_FOR_INSTANCE                  = "CDIVS0297I";
    
    /**
     * Info message indicating that the KPI cache is attempting to flush the
     * KPIs for a given URI
     */
    public static final String INFO_FLUSHING_KPIS_FOR_INSTANCE                          = "CDIVS0298I";
    
    /**
     * Severe message indicating that the KPI cache is not initialised as 
     * expected for a given URI
     */
    public static final String SEVERE_KPI_CACHE_NOT_INITIALISED                         = "CDIVS0299E";
    
    /**
     * Info message for when a tree (multivalued) node contains an attached KPI
     * instance that will need to be retrieved
     */
    public static final String INFO_TREE_REQUEST_HANDLE_KPI_INSTANCE                    = "CDIVS0300I";
    
    /**
     * Warning message that indicates that we cannot get the KPI instance for
     * a tree node
     */
    public static final String WARN_CANNOT_RETRIEVE_KPI_INSTANCE                        = "CDIVS0301W";
    
    /**
     * Fine message to say that processing a GET against KPI Instance services
     */
    public static final String FINE_GET_KPI_INSTANCE                                    = "CDIVS0302T";
    
    /**
     * Warning message indicating that we had problems retrieving KPIs
     */
    public static final String WARN_GET_KPI_ERROR                                       = "CDIVS0303W";
    
    /**
     * Fine message to say that getting KPI instance for one node
     */
    public static final String FINE_GET_KPI_INSTANCE_FOR_ONE_NODE                       = "CDIVS0304T";
    
    /**
     * Info message indicating that we are using a cached KPI Instance
     */
    public static final String INFO_USING_CACHED_KPI_INSTANCE_FOR_URI                   = "CDIVS0305I";
    
    /**
     * Info message indicating that we have found a cached KPI Instance for the
     * URI
     */
    public static final String INFO_FOUND_CACHED_KPI_INSTANCE_FOR_URI                   = "CDIVS0306I";
    
    /**
     * Warning message indicating that we have been unable to retrieve a KPI 
     * instance for a given URI
     */
    public static final String WARN_COULD_NOT_RETRIEVE_KPI_INSTANCES_FOR_URI            = "CDIVS0307W";
    
    /**
     * Fine message indicating that we are returing KPI Instances for a given 
     * URI
     */
    public static final String FINE_RETURING_KPI_INSTANCES                              = "CDIVS0308T";
    
    /**
     * Info message when processing a viz services request
     */
    public static final String INFO_PROCESSING_VIZ_SERVICES_REQUEST                     = "CDIVS0309I";
    
    /**
     * Info message when flushing KPI instances from the cache
     */
    public static final String INFO_FLUSHING_KPI_INSTANCES_FROM_CACHE                   = "CDIVS0310I";
    
    /**
     * Info message when KPI instances have been flushed from the cache
     */
    public static final String INFO_FLUSHED_KPI_INSTANCES_FROM_CACHE                   = "CDIVS0311I";
    
    /**
     * Severe message indicating that we cannot retrieve a reference to the 
     * RSMAccess bean
     */
    public static final String SEVERE_CANT_GET_REFERENCE_TO_RSMACCESSEJB                = "CDIVS0312E";
    
    /**
     * Warning message indicating that we could not retrieve the modelserver 
     * namespace security info for the user
     */
    public static final String WARN_COULD_NOT_RETRIEVE_NAMESPACE_SECURITY_INFO          = "CDIVS0313W";
    
    /**
     * Info message indicating that we are peforming the modelserver security
     * trim for the user
     */
    public static final String PERFORMING_MODELSERVER_SECURITY_TRIM                     = "CDIVS0314I";
    
    /**
     * Info message indicating that we are querying the modelserver for a list
     * of roles the user has for elemnts in the namespace
     */
    public static final String RETRIEVING_NAMESPACE_SECURITYROLES_FROM_MODELSERVER      = "CDIVS0315I";
    
    /**
     * Severe message indicating that we cannot find the DynamicCache for this
     * application server
     */
    public static final String SEVERE_CANNOT_FIND_DYNAMIC_CACHE                         = "CDIVS0316E";
    
    /**
     * Info message : SUCCESSFULL READ OF PandIDs.XML FILE FROM DOCUMENT HANDLING FACILITY
     */
    public static final String SUCCESS_RED_PANDID_FILE_FROM_DOCHAND                       = "CDIVS0317I";
    
    /**
     * Error message: Failed to read PandIDs.XML file from Document Handling 
     */
    public static final String FAILURE_READING_PANDID_FILE_FROM_DOCHAND                   = "CDIVS0318E";
    
    /**
     * Successfully read PandIDs.xml from war file
     */
    public static final String SUCCESS_RED_PANDID_FILE_FROM_WAR                           = "CDIVS0319I";
    
    public static final String READING_CONFIG_FROM_DOCHAND                                = "CDIVS0320I";
    
    /**
     * Successfuly read $viz_deployment_name$-equipment-map.xml file from 
     * Document Handling
     */
    public static final String RED_EQUIPMENT_MAPPING_FROM_DOCHAND                         = "CDIVS0321I";
    
    /**
     * $viz_deployment_name$-equipment-map.xml not found in document handling. Returning null
     * and attempting to load from inside the ear's lib directory
     */
    public static final String EQUIPMENT_MAPPING_NOT_IN_DOCHAND                           = "CDIVS0322I";
    
    /**
     * Successful read of equipment-map.xml from inside the ear's lib directory
     */
    public static final String RED_EQUIPMENT_MAPPING_FROM_EAR                             = "CDIVS0323I";
}
