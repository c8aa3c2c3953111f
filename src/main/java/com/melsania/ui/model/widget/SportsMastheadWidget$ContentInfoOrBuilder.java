/*
 * Read-only reflective interface that the message and its builder share, restating each
 * MessageOrBuilder method for access by descriptor.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface SportsMastheadWidget$ContentInfoOrBuilder extends
  MessageOrBuilder {

    
    String getInitializationErrorString();

    boolean isInitialized();
    
    /**
     * Walks required fields recursively, so a missing field inside a nested message is reported
     * with a dotted path such as inner.name.
     */
    List<String> findInitializationErrors();

    
    Descriptor getDescriptorForType();

    
    Map<FieldDescriptor, Object> getAllFields();

    
    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    
    FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    
    boolean hasField(FieldDescriptor field);

    
    Object getField(FieldDescriptor field);

    
    int getRepeatedFieldCount(FieldDescriptor field);

    
    Object getRepeatedField(FieldDescriptor field, int index);

    
    /**
     * Unknown fields keep their wire numbers and values but never appear in getAllFields or
     * getField.
     */
    UnknownFieldSet getUnknownFields();

    
    Message getDefaultInstanceForType();

}
